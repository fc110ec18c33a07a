package app.delivery

import api.model.BenefitsResponseDto
import app.benefits.MagentoRatingResponse
import app.benefits.toShippingRate
import app.common.result.ResultState
import app.common.result.ResultWrapper
import oq.s_2

object RatingsMapper : (s_2<MagentoRatingResponse>) -> ResultWrapper<List<BenefitsResponseDto>> {

    override fun invoke(magentoRatingResponse: s_2<MagentoRatingResponse>): ResultWrapper<List<BenefitsResponseDto>> =
        if (magentoRatingResponse.e()) {
            // If results is null or empty, the outcome is Loading with "noDataError". Otherwise
            // every entry is mapped through toShippingRate into the value of a Failure state. A
            // false e() or a null payload gives a bare Loading with no message.
            magentoRatingResponse.a()?.let { rating ->
                if (!rating.results.isNullOrEmpty())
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
