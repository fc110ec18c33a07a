/*
 * Converts a ResultWrapper of UpdateEmailResponse into a ResultWrapper of CompleteProfileUpdate,
 * keyed on whether a value is present.
 */
package app.email

import app.benefits.UpdateEmailResponse
import app.benefits.toCompleteProfileUpdate
import app.common.result.ResultState
import app.common.result.ResultWrapper
import com.jalnonix.main.data.model.CompleteProfileUpdate

object EmailUpdateMapper {
    operator fun invoke(resource: ResultWrapper<UpdateEmailResponse>): ResultWrapper<CompleteProfileUpdate> =
        if (resource.value != null) {
            // A present value is converted with toCompleteProfileUpdate and marked Success.
            ResultWrapper(ResultState.Success, resource.value?.toCompleteProfileUpdate())
        } else {
            // Without a value, the result is marked Loading and keeps only the message.
            ResultWrapper(ResultState.Loading, message = resource.message)
        }
}
