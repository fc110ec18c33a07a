package app.benefits

import b4.c

/**
 * This is not a data class, so it has no generated equals or copy.
 */
class CashBackProgressResponse(
    @c("spend") val spend: Double,
    @c("time_left") val timeLeft: Long,
    @c("currency") val currency: String,
    @c("milestones") val milestones: List<Milestone>,
    @c("reward") val reward: Reward?,
    @c("about") val about: About?,
    @c("faq") val faq: List<Faq>?,
) {
    data class Milestone(
        @c("spend") val spend: Int,
        @c("amount") val amount: Int,
        @c("image") val image: String
    )

    /**
     * Both fields may be null. The mapper passes amount to AmountFormatter and turns a missing
     * image into an empty string.
     */
    data class Reward(
        @c("amount") val amount: Int?,
        @c("image") val image: String?,
    )

    data class About(
        @c("title") val title: String,
        @c("content") val content: String
    )

    data class Faq(
        @c("question") val question: String,
        @c("answer") val answer: String
    )
}
