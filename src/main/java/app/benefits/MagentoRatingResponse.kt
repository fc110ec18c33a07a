/*
 * Describes a paged rating response whose results nest product statistics and then review
 * statistics, with every field nullable.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each field from the capitalized JSON key named in its annotation and leaves it null
 * when that key is absent.
 */
data class MagentoRatingResponse(
    @SerializedName("Limit")
    val limit: Int?,
    @SerializedName("Offset")
    val offset: Int?,
    @SerializedName("TotalResults")
    val totalResults: Int?,
    @SerializedName("Locale")
    val locale: String?,
    @SerializedName("Results")
    val results: List<Result?>?,
    @SerializedName("HasErrors")
    val hasErrors: Boolean?
) {
    /**
     * One entry of Results, which wraps only the product statistics.
     */
    data class Result(
        @SerializedName("ProductStatistics")
        val productStatistics: ProductStatistics?
    ) {
        data class ProductStatistics(
            @SerializedName("ProductId")
            val productId: String?,
            @SerializedName("ReviewStatistics")
            val reviewStatistics: ReviewStatistics?
        ) {
            /**
             * Holds the average rating, the review count and the rating range as sent.
             */
            data class ReviewStatistics(
                @SerializedName("AverageOverallRating")
                val averageOverallRating: Float?,
                @SerializedName("TotalReviewCount")
                val totalReviewCount: Int?,
                @SerializedName("OverallRatingRange")
                val overallRatingRange: Int?
            )
        }
    }
}
