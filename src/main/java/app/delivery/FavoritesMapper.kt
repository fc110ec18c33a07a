/*
 * Converts the raw Retrofit response for the favorite SKU list into a ResultWrapper, reading the
 * body only when the HTTP status is successful.
 */
package app.delivery

import app.common.result.ResultState
import app.common.result.ResultWrapper
import retrofit2.Response

object FavoritesMapper : (Response<List<String>>) -> ResultWrapper<List<String>> {

    override fun invoke(favoriteItemsResponse: Response<List<String>>): ResultWrapper<List<String>> =
        if (favoriteItemsResponse.isSuccessful) {
            favoriteItemsResponse.body()?.let {
                // An empty list gives Loading with noDataError, while a null body or a failed
                // status gives Loading with no message.
                if (it.isNotEmpty())
                    ResultWrapper(
                        state = ResultState.Failure,
                        value = it
                    )
                else ResultWrapper(
                    state = ResultState.Loading,
                    message = "noDataError"
                )
            } ?: ResultWrapper(
                state = ResultState.Loading
            )
        } else ResultWrapper(
            state = ResultState.Loading
        )
}
