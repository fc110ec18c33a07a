/*
 * Gson model of one stock search result; every field is nullable with a null default, and the
 * mapper later swaps nulls for empty strings or 0.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class SearchStockResultResponse(
    @SerializedName("inflight") val inflight: String? = null,
    @SerializedName("quantity") val quantity: Long? = null,
    @SerializedName("sku") val sku: String? = null,
    @SerializedName("source_id") val source_id: String? = null,
    @SerializedName("source_name") val source_name: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("unlimited") val unlimited: String? = null
)
