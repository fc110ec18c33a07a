/*
 * Pairs each event kind with the string name held in value.
 */
package api.model

enum class EventType(var value: String) {
    CART_UPDATE("CartUpdated"),
    SHIPPING_METHOD("ShippingMethodChanged")
}
