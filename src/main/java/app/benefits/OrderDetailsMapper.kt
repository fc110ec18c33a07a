/*
 * Flattens a web store order response into WebStoreOrderDetails, mapping its single order and the
 * lines nested under order.lines.line.
 */
package app.benefits

import api.model.WebStoreOrderDetails

/**
 * orderStatus fills both orderStatus and status. A null stage becomes "", so the mapped stage is
 * never null.
 */
fun WebStoreOrderDetailsResponse.toWebStoreOrderDetails(): WebStoreOrderDetails {
// Fields are named, so their order does not matter. orderId becomes id, each line's pOSItemID
// becomes the line id, and the amounts pass through with no defaults.
return WebStoreOrderDetails(
orders = WebStoreOrderDetails.Order(
addressLine1 = order.addressLine1,
deliveryMethod = order.deliveryMethod,
friendlyStatus = order.friendlyStatus,
orderCreationDate = order.orderCreationDate,
orderStatus = order.orderStatus,
stage = order.stage ?: "",
shippingCharge = order.shippingCharge,
subtotalAmount = order.subtotalAmount,
totalOrderAmount = order.totalOrderAmount,
totalTaxAmount = order.totalTaxAmount,
status = order.orderStatus,
lines = WebStoreOrderDetails.Lines(
order.lines.line.map {
// Keeps the line order. Private line fields such as the tax and discount amounts are dropped.
WebStoreOrderDetails.Line(
itemDescription = it.itemDescription,
itemUnitPrice = it.itemUnitPrice,
quantity = it.quantity,
id = it.pOSItemID
)
}
),
id = order.orderId,
discountAmount = order.discountAmount
)
)
}
