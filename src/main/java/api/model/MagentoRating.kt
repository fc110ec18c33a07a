/*
 * Float rating for a product id, paired with an integer ratingRange.
 */
package api.model

data class MagentoRating(val productId: String, val rating: Float, val ratingRange: Int)
