/*
 * Promotion message paired with a product SKU held as a Long.
 */
package api.model

data class MagentoPromo(val message: String, val sku: Long)
