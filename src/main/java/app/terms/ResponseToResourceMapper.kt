/*
 * Normalizes a create-group result into Success carrying the response, or Failure carrying the
 * "generalError" message key.
 */
package app.terms

import app.common.result.ResultState
import app.common.result.ResultWrapper
import com.jalnonix.main.data.remote.response.CreateGroupResponse

object ResponseToResourceMapper : (ResultWrapper<CreateGroupResponse>) -> ResultWrapper<CreateGroupResponse> {
    override fun invoke(resource: ResultWrapper<CreateGroupResponse>): ResultWrapper<CreateGroupResponse> {
        val response: CreateGroupResponse? = resource.value

        // Only the value decides the outcome. A wrapper marked Failure but holding a value still
        // maps to Success, and its incoming message is dropped.
        return if (response != null) {
            ResultWrapper(
                state = ResultState.Success,
                value = response,
            )
        } else {
            ResultWrapper(
                state = ResultState.Failure,
                message = "generalError",
            )
        }
    }
}
