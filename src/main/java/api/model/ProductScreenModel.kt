/*
 * cards and algoliaQuery are loosely typed, so every reader must cast their elements.
 */
package api.model

data class ProductScreenModel(
    val categoryPath: String,
    val cards: List<Any>,
    val algoliaQuery: Map<String, Any>,
)
