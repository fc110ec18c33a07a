/*
 * Plain data for the progress screen, where reward and faq may be null but about and milestones
 * may not. Only Reward is Parcelable, which lets RewardFragmentFactory pass it in fragment
 * arguments.
 */
package com.jalnonix.main.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The cash-back programme's progress: what was spent, the time left in seconds as the server
 * sends it, the milestones, the reward once earned, and the about and FAQ texts.
 */
data class CashBackProgressModel(
    val spend: Double,
    val timeLeft: Long,
    val currency: String,
    val milestones: List<Milestone>,
    val reward: Reward?,
    val about: About,
    val faq: List<FaqItem>?
) {
    /**
     * Milestone spend and amount are whole numbers, unlike the Double spend above.
     */
    data class Milestone(
        val spend: Int,
        val amount: Int,
        val image: String
    )

    /**
     * amount is already formatted for display.
     */
    @Parcelize
    data class Reward(
        val amount: String,
        val image: String
    ) : Parcelable

    data class About(
        val title: String,
        val content: String
    )

    data class FaqItem(
        val question: String,
        val answer: String
    )
}
