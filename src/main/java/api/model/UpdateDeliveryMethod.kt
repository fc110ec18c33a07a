/*
 * Request body wrapping customer_data, where only preferred_shipping_method is required and the
 * other three fields may be null.
 */
package api.model

data class UpdateDeliveryMethod(val customer_data: CustomerData) {
    data class CustomerData(
        val preferred_shipping_method: String,
        val default_shipping: String?,
        val preferred_shipping_address_id: String?,
        val preferred_store_id: String?
    )
}
