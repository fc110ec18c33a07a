/*
 * Maps the Boolean result of a remove-favorite call to a String wrapper with no value: any
 * non-null Boolean, even false, gives Failure, and null gives Loading with message generalError.
 */
package app.delivery

import app.common.result.ResultState
import app.common.result.ResultWrapper

object RemoveFavoriteMapper : (ResultWrapper<Boolean>) -> ResultWrapper<String> {
    override fun invoke(favoriteItemsResponse: ResultWrapper<Boolean>): ResultWrapper<String> {
        return favoriteItemsResponse.value?.let {
            ResultWrapper<String>(
                state = ResultState.Failure
            )
        } ?: run {
            ResultWrapper<String>(
                state = ResultState.Loading,
                message = "generalError"
            )
        }
    }

}
