package app.benefits

import b4.c

/**
 * Every field is nullable, and results may hold null entries, so callers must null-check each
 * level.
 */
data class MagentoRatingResponse(
    @c("Limit")
    val limit: Int?,
    @c("Offset")
    val offset: Int?,
    @c("TotalResults")
    val totalResults: Int?,
    @c("Locale")
    val locale: String?,
    @c("Results")
    val results: List<Result?>?,
    @c("HasErrors")
    val hasErrors: Boolean?
) {
    data class Result(
        @c("ProductStatistics")
        val productStatistics: ProductStatistics?
    ) {
        data class ProductStatistics(
            @c("ProductId")
            val productId: String?,
            @c("ReviewStatistics")
            val reviewStatistics: ReviewStatistics?
        ) {
            /**
             * Any of these may be absent even when the enclosing statistics object exists.
             */
            data class ReviewStatistics(
                @c("AverageOverallRating")
                val averageOverallRating: Float?,
                @c("TotalReviewCount")
                val totalReviewCount: Int?,
                @c("OverallRatingRange")
                val overallRatingRange: Int?
            )
        }
    }
}
