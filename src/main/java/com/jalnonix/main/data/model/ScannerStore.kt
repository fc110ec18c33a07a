/*
 * Gson reads the shop-finder search reply into these classes. Every field is nullable, so a
 * missing items key gives null rather than an empty list, and callers must check for both.
 */
package com.jalnonix.main.data.model

import com.google.gson.annotations.SerializedName

/**
 * The scan-and-go stores that match a scanned store code; an empty items list means the store
 * does not support scan and go.
 */
data class ScannerStore(
    @SerializedName("items") val items: List<Item>?,
    @SerializedName("total_count") val totalCount: Int?
) {
    /**
     * One matching store; the JSON key street_full fills streetFull.
     */
    data class Item(
        @SerializedName("id") val id: String?,
        @SerializedName("identifier") val identifier: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("street_full") val streetFull: String?
    )
}
