/*
 * Gson model of one purchased cart line; the product_type key is read into type.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * sku is parsed as a Long, so a sku with letters in it fails the whole parse.
 */
data class PurchaseProductResponse(
        @SerializedName("item_id")
        val itemId: Long,
        @SerializedName("sku")
        val sku: Long,
        @SerializedName("qty")
        val qty: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("price")
        val price: Double,
        @SerializedName("product_type")
        val type: String,
        @SerializedName("quote_id")
        val quoteId: Long
)
