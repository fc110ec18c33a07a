/*
 * Immutable product record; sku, qty and barcode are all held as strings.
 */
package api.model

data class Product(
    val sku:String,
    val qty:String,
    val barcode:String

)
