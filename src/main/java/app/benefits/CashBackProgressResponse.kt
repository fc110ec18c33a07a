/*
 * Gson model of the cashback progress payload; reward, about and faq are nullable, and the mapper
 * supplies defaults for them.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

class CashBackProgressResponse(
    @SerializedName("spend") val spend: Double,
    @SerializedName("time_left") val timeLeft: Long,
    @SerializedName("currency") val currency: String,
    @SerializedName("milestones") val milestones: List<Milestone>,
    @SerializedName("reward") val reward: Reward?,
    @SerializedName("about") val about: About?,
    @SerializedName("faq") val faq: List<Faq>?,
) {
    /**
     * Spend and amount here are Int, unlike the Double spend of the whole response.
     */
    data class Milestone(
        @SerializedName("spend") val spend: Int,
        @SerializedName("amount") val amount: Int,
        @SerializedName("image") val image: String
    )

    /**
     * Both parts may be absent; the mapper replaces a null image with an empty string.
     */
    data class Reward(
        @SerializedName("amount") val amount: Int?,
        @SerializedName("image") val image: String?,
    )

    data class About(
        @SerializedName("title") val title: String,
        @SerializedName("content") val content: String
    )

    data class Faq(
        @SerializedName("question") val question: String,
        @SerializedName("answer") val answer: String
    )
}
