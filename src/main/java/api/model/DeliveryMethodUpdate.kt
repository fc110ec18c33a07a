/*
 * Gson body that nests the delivery choice under customerData.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * The body that saves the user's delivery method and the store that serves it.
 */
data class DeliveryMethodUpdate(@SerializedName("customerData") val customerData: CustomerData) {

    /**
     * All four values are required non-null strings, written under the snake_case names given.
     */
    data class CustomerData(
        @SerializedName("delivery_method") val deliveryMethod: String,
        @SerializedName("store_id") val storeId: String,
        @SerializedName("store_name") val storeName: String,
        @SerializedName("extended_store_id") val extendedStoreID: String
    )
}
