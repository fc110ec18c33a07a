/*
 * Holds hitsCount as a String, not a number, alongside a visibility flag.
 */
package api.model

data class ProductsCount(
    val hitsCount: String,
    val isVisible: Boolean
)
