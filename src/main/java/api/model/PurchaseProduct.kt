/*
 * Read-only line item whose itemId, sku and quoteId are Long and price is Double.
 */
package api.model

data class PurchaseProduct(
    val itemId: Long,
    val sku: Long,
    val qty: Int,
    val name: String,
    val price: Double,
    val type: String,
    val quoteId: Long
)
