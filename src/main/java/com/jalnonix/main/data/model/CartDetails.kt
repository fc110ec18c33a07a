/*
 * Immutable cart snapshot. price stays text and sku a Long, and nothing checks that itemsCount or
 * itemsQty agree with items.
 */
package com.jalnonix.main.data.model

/**
 * The web store cart behind the cart badge: itemsCount counts lines, itemsQty the units.
 */
data class CartDetails(
    val id: Long,
    val isActive: Boolean,
    val isVirtual: Boolean,
    val itemsCount: Int,
    val itemsQty: Int,
    val items: List<Items>
) {
    data class Items(
        val itemId: Int,
        val sku: Long,
        val qty: Int,
        val name: String,
        val price: String
    )
}
