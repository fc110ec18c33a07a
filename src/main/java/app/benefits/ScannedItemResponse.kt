package app.benefits

import b4.c

/**
 * price is a raw Double, and formatted is a separate string not computed here.
 */
data class ScannedItemResponse(
    @c("id") val id: Int,
    @c("name") val name: String,
    @c("reference") val reference: Long,
    @c("price") val price: Double,
    @c("formatted") val formatted: String
)
