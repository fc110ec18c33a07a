package app.benefits

import api.model.OrderSummary

/**
 * Passes the friendly status. The raw state is not carried over.
 */
@JvmName("toOrder")
internal fun OrdersResponse.toOrder() = OrderSummary(
        orderId,
        shipmentId,
        status,
        price,
        date,
        type)
