/*
 * Models one web store order as an Order holding address, statuses and money amounts, with its
 * Line items wrapped in Lines rather than a bare list.
 */
package api.model

data class WebStoreOrderDetails(
    val orders: Order
) {
    data class Line(
        val itemDescription: String,
        val itemUnitPrice: Double,
        val quantity: Int,
        val id: String
    )

    data class Lines(
        val lines: List<Line>
    )

    /**
     * Only discountAmount has a default, so an Order built without it reports 0.0 discount.
     */
    data class Order(
        val addressLine1: String,
        val deliveryMethod: String,
        val friendlyStatus: String,
        val orderCreationDate: String,
        val orderStatus: String,
        val stage: String,
        val shippingCharge: Double,
        val subtotalAmount: Double,
        val totalOrderAmount: Double,
        val totalTaxAmount: Double,
        val status: String,
        val lines: Lines,
        val id: String,
        val discountAmount: Double = 0.0
    )
}
