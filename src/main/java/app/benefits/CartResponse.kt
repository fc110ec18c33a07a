package app.benefits

import com.google.gson.annotations.SerializedName

// Data class for the root object
data class CartResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("is_virtual") val isVirtual: Boolean,
    @SerializedName("items") val items: List<CartItem>,
    @SerializedName("items_count") val items_count: Int,
    @SerializedName("items_qty") val items_qty: Int
) {

    // Data class for each item in the "items" array
    data class CartItem(
        @SerializedName("item_id") val itemId: Int,
        @SerializedName("sku") val sku: Long,
        @SerializedName("qty") val qty: Int,
        @SerializedName("name") val name: String,
        @SerializedName("price") val price: String
    )
}
