/*
 * Gson model of one alternative product; only id, sku and name are declared non-null.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this without calling the constructor, so a missing key is not rejected: an absent id
 * reads as 0 and an absent name as null.
 */
data class AlternativeProductResponse(
        @SerializedName("id") val id: Int,
        @SerializedName("sku") val sku: String,
        @SerializedName("name") val name: String,
        @SerializedName("price") val price: Double?,
        @SerializedName("status") val status: Int?,
        @SerializedName("visibility") val visibility: Int?,
        @SerializedName("type_id") val typeId: String?,
        @SerializedName("created_at") val createdAt: String?,
        @SerializedName("updated_at") val updatedAt: String?
)
