/*
 * Maps a rating result to MagentoRating, substituting product id "0", average 0.0 and range 5 when
 * the statistics are missing.
 */
package app.benefits

import api.model.MagentoRating

fun MagentoRatingResponse.Result.toShippingRate(): MagentoRating {
    val productId = productStatistics?.productId ?: "0"
    val averageRating = productStatistics?.reviewStatistics?.averageOverallRating ?: 0.0f
    val overallRatingRange = productStatistics?.reviewStatistics?.overallRatingRange ?: 5
    return MagentoRating(
        productId,
        averageRating,
        overallRatingRange
    )
}
