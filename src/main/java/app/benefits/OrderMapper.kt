/*
 * Builds an Orders model from OrdersResponse, passing the friendly status as its status.
 */
package app.benefits

import api.model.Orders

@JvmName("toOrder")
internal fun OrdersResponse.toOrder() = Orders(
        orderId,
        shipmentId,
        status,
        price,
        date,
        type)
