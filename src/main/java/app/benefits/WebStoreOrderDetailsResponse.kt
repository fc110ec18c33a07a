/*
 * Gson model for an order-details JSON response whose root holds one "Order" object. The order
 * nests its item lines under Lines.Line and its payments under Payments.Payment. SerializedName
 * keys match the mixed-case JSON names, such as "Order", "address_line_1" and "Status_Code". Many
 * fields are private, so outside code reads only the public ones: totals, statuses, dates,
 * delivery method, address line one and lines. The private fields still count in data-class
 * equality, copy and toString.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * The order is typed non-null, but Gson sets fields reflectively and skips Kotlin's null checks,
 * so a response without an "Order" key can still leave it null.
 */
data class WebStoreOrderDetailsResponse(
    @SerializedName("Order") val order: Order
) {
    /**
     * Order-level amounts are Doubles and stage is the only nullable field. Coupons is typed Any,
     * so Gson fills it with generic maps, lists, strings or Doubles, depending on the JSON it
     * receives.
     */
    data class Order(
        @SerializedName("address_line_1") val addressLine1: String,
        @SerializedName("address_line_2") private val addressLine2: String,
        @SerializedName("city") private val city: String,
        @SerializedName("Coupons") private val coupons: Any,
        @SerializedName("deliveryMethod") val deliveryMethod: String,
        @SerializedName("Delivery_Slot_From") private val deliverySlotFrom: String,
        @SerializedName("Delivery_Slot_To") private val deliverySlotTo: String,
        @SerializedName("discountAmount") val discountAmount: Double,
        @SerializedName("EmailAddress") private val emailAddress: String,
        @SerializedName("FirstName") private val firstName: String,
        @SerializedName("friendly_status") val friendlyStatus: String,
        @SerializedName("languageID") private val languageID: String,
        @SerializedName("LastName") private val lastName: String,
        @SerializedName("Lines") val lines: Lines,
        @SerializedName("LoyaltyNumber") private val loyaltyNumber: String,
        @SerializedName("MobileNumber") private val mobileNumber: String,
        @SerializedName("OrderCreationDate") val orderCreationDate: String,
        @SerializedName("OrderId") val orderId: String,
        @SerializedName("OrderStatus") val orderStatus: String,
        @SerializedName("Payments") private val payments: Payments,
        @SerializedName("ShipmentId") private val shipmentId: String,
        @SerializedName("ShippingCharge") val shippingCharge: Double,
        @SerializedName("stage") val stage: String?,
        @SerializedName("state") private val state: String,
        @SerializedName("Status_Code") private val statusCode: String,
        @SerializedName("Status_Description") private val statusDescription: String,
        @SerializedName("StoreId") private val storeId: String,
        @SerializedName("subtotalAmount") val subtotalAmount: Double,
        @SerializedName("TimeStampCreated") private val timeStampCreated: String,
        @SerializedName("TimeStampModified") private val timeStampModified: String,
        @SerializedName("totalOrderAmount") val totalOrderAmount: Double,
        @SerializedName("totalTaxAmount") val totalTaxAmount: Double
    ) {
        // Mirrors the JSON nesting, where the "Lines" object holds the item array under its "Line"
        // key.
        data class Lines(
            @SerializedName("Line") val line: List<Line>
        ) {
            /**
             * One ordered item. The unit price is a Double and the quantity an Int, while the
             * discounted and tax amounts are kept as strings.
             */
            data class Line(
                @SerializedName("Discounts") private val discounts: Any,
                @SerializedName("itemDescription") val itemDescription: String,
                @SerializedName("itemDiscountedAmount") private val itemDiscountedAmount: String,
                @SerializedName("ItemIDSequenceNumber") private val itemIDSequenceNumber: String,
                @SerializedName("itemTaxAmount") private val itemTaxAmount: String,
                @SerializedName("itemUnitPrice") val itemUnitPrice: Double,
                @SerializedName("POSItemID") val pOSItemID: String,
                @SerializedName("quantity") val quantity: Int
            )
        }

        // Payment entries are untyped and private, so they take part in equality and printing but
        // cannot be read from outside.
        data class Payments(
            @SerializedName("Payment") private val payment: List<Any?>
        )
    }
}
