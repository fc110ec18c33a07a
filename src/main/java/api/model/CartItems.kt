/*
 * Pairs a store id with its products, both held as plain strings.
 */
package api.model

data class CartItems(
    val storeId: String,
    val products: String
)
