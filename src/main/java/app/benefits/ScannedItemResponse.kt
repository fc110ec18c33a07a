/*
 * Gson model of a scanned item with Int id, Long reference, Double price and a separate formatted
 * text.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class ScannedItemResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("reference") val reference: Long,
    @SerializedName("price") val price: Double,
    @SerializedName("formatted") val formatted: String
)
