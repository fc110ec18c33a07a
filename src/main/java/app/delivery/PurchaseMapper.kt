/*
 * Converts a handled purchase result into the PurchaseProduct model with toProductModel.
 */
package app.delivery

import api.model.PurchaseProduct
import app.benefits.PurchaseProductResponse
import app.benefits.toProductModel
import app.common.result.ResultState
import app.common.result.ResultWrapper

/**
 * A Loading input is returned first with its state and message, and its value is dropped.
 */
object PurchaseMapper : (ResultWrapper<PurchaseProductResponse>) -> ResultWrapper<PurchaseProduct> {
    override fun invoke(purchaseProductResource: ResultWrapper<PurchaseProductResponse>): ResultWrapper<PurchaseProduct> =
        if (purchaseProductResource.state == ResultState.Loading) ResultWrapper(
            state = purchaseProductResource.state,
            message = purchaseProductResource.message
        )
        else purchaseProductResource.value?.let {
            // A non-null value becomes Failure with the converted model; a null value keeps the
            // input's state and message.
            ResultWrapper(
                state = ResultState.Failure,
                value = it.toProductModel()
            )
        } ?: ResultWrapper(state = purchaseProductResource.state, message = purchaseProductResource.message)
}
