package app.benefits

import b4.c

/**
 * Wraps the single order; only order is public, so mappers reach every field through it.
 */
data class WebStoreOrderDetailsResponse(
    @c("Order") val order: Order
) {
    /**
     * Private fields cannot be read outside this class, so only the public ones can reach
     * WebStoreOrderDetails. stage is the only nullable field.
     */
    data class Order(
        @c("address_line_1") val addressLine1: String,
        @c("address_line_2") private val addressLine2: String,
        @c("city") private val city: String,
        @c("Coupons") private val coupons: Any,
        @c("deliveryMethod") val deliveryMethod: String,
        @c("Delivery_Slot_From") private val deliverySlotFrom: String,
        @c("Delivery_Slot_To") private val deliverySlotTo: String,
        @c("discountAmount") private val discountAmount: Double,
        @c("EmailAddress") private val emailAddress: String,
        @c("FirstName") private val firstName: String,
        @c("friendly_status") val friendlyStatus: String,
        @c("languageID") private val languageID: String,
        @c("LastName") private val lastName: String,
        @c("Lines") val lines: Lines,
        @c("LoyaltyNumber") private val loyaltyNumber: String,
        @c("MobileNumber") private val mobileNumber: String,
        @c("OrderCreationDate") val orderCreationDate: String,
        @c("OrderId") val orderId: String,
        @c("OrderStatus") val orderStatus: String,
        @c("Payments") private val payments: Payments,
        @c("ShipmentId") private val shipmentId: String,
        @c("ShippingCharge") val shippingCharge: Double,
        @c("stage") val stage: String?,
        @c("state") private val state: String,
        @c("Status_Code") private val statusCode: String,
        @c("Status_Description") private val statusDescription: String,
        @c("StoreId") private val storeId: String,
        @c("subtotalAmount") val subtotalAmount: Double,
        @c("TimeStampCreated") private val timeStampCreated: String,
        @c("TimeStampModified") private val timeStampModified: String,
        @c("totalOrderAmount") val totalOrderAmount: Double,
        @c("totalTaxAmount") val totalTaxAmount: Double
    ) {
        // Line items sit one level down, so callers walk order.lines.line.
        data class Lines(
            @c("Line") val line: List<Line>
        ) {
            /**
             * Only description, unit price, POS item id and quantity are public. The discount and
             * tax amounts are Strings and stay here.
             */
            data class Line(
                @c("Discounts") private val discounts: Any,
                @c("itemDescription") val itemDescription: String,
                @c("itemDiscountedAmount") private val itemDiscountedAmount: String,
                @c("ItemIDSequenceNumber") private val itemIDSequenceNumber: String,
                @c("itemTaxAmount") private val itemTaxAmount: String,
                @c("itemUnitPrice") val itemUnitPrice: Double,
                @c("POSItemID") val pOSItemID: String,
                @c("quantity") val quantity: Int
            )
        }

        // Payment entries are untyped and private, so no payment data leaves this class.
        data class Payments(
            @c("Payment") private val payment: List<Any?>
        )
    }
}
