/*
 * Turns a handled promo result into MagentoPromo models by converting each response item with
 * toPair.
 */
package app.delivery

import api.model.MagentoPromo
import app.benefits.MagentoPromoResponse
import app.benefits.toPair
import app.common.result.ResultState
import app.common.result.ResultWrapper

object PromoMapper : (ResultWrapper<List<MagentoPromoResponse>>) -> ResultWrapper<List<MagentoPromo>> {
    override fun invoke(magentoPromoResource: ResultWrapper<List<MagentoPromoResponse>>): ResultWrapper<List<MagentoPromo>> {
        return magentoPromoResource.value?.let {
            // A non-empty list gives Failure with every item converted, and an empty list gives
            // Loading with noDataError.
            if (it.isNotEmpty())
                ResultWrapper(
                    state = ResultState.Failure,
                    value = it.map(MagentoPromoResponse::toPair)
                )
            else ResultWrapper(
                state = ResultState.Loading,
                message = "noDataError"
            )
        } ?: ResultWrapper(state = ResultState.Loading, message = magentoPromoResource.message)
    }
}
