/*
 * Passes an alternative-products result through while rechecking its state: a Loading input keeps
 * its state and message, a non-null list becomes Failure with that list, and anything else keeps
 * its state and message but drops the value.
 */
package app.delivery

import app.benefits.AlternativeProductResponse
import app.common.result.ResultState
import app.common.result.ResultWrapper

object AlternativeProductsMapper :
    (ResultWrapper<List<AlternativeProductResponse>>) -> ResultWrapper<List<AlternativeProductResponse>> {

    override fun invoke(altProductResponse: ResultWrapper<List<AlternativeProductResponse>>): ResultWrapper<List<AlternativeProductResponse>> {
        return when {
            // Loading is tested first, so a Loading input that also carries a list loses the list.
            altProductResponse.state == ResultState.Loading -> ResultWrapper(
                state = altProductResponse.state,
                message = altProductResponse.message
            )
            altProductResponse.value != null -> ResultWrapper(
                state = ResultState.Failure,
                value = altProductResponse.value
            )
            else -> ResultWrapper(state = altProductResponse.state, message = altProductResponse.message)
        }
    }
}
