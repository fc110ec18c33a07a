/*
 * Maps the raw rating response into a list of MagentoRating, converting each result entry with
 * toShippingRate.
 */
package app.delivery

import api.model.MagentoRating
import app.benefits.MagentoRatingResponse
import app.benefits.toShippingRate
import app.common.result.ResultState
import app.common.result.ResultWrapper
import retrofit2.Response

object RatingsMapper : (Response<MagentoRatingResponse>) -> ResultWrapper<List<MagentoRating>> {

    override fun invoke(magentoRatingResponse: Response<MagentoRatingResponse>): ResultWrapper<List<MagentoRating>> =
        if (magentoRatingResponse.isSuccessful) {
            // The body is read only after a successful status, and a missing body or a failed
            // status gives Loading without a message.
            magentoRatingResponse.body()?.let { rating ->
                if (!rating.results.isNullOrEmpty())
                    // A non-empty results list gives Failure with one converted item per entry, in
                    // the same order.
                    ResultWrapper(
                        state = ResultState.Failure,
                        value = rating.results.map { result -> result!!.toShippingRate() }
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
