package app.benefits

import b4.c

/**
 * Every field defaults to null, and toSearchStockResult replaces each null with an empty string or
 * zero.
 */
data class SearchStockResultResponse(
    @c("inflight") val inflight: String? = null,
    @c("quantity") val quantity: Long? = null,
    @c("sku") val sku: String? = null,
    @c("source_id") val source_id: String? = null,
    @c("source_name") val source_name: String? = null,
    @c("type") val type: String? = null,
    @c("unlimited") val unlimited: String? = null
)
