/*
 * Converts a cashback progress response into CashBackProgressModel; a missing about yields empty
 * title and content, while a missing faq stays null.
 */
package app.benefits

import com.jalnonix.main.data.model.CashBackProgressModel
import app.core.ui.AmountFormatter

fun CashBackProgressResponse.toCashBackProgressModel() = CashBackProgressModel(
    spend,
    timeLeft,
    currency,
    milestones.map { milestones ->
        CashBackProgressModel.Milestone(
            milestones.spend,
            milestones.amount,
            milestones.image
        )
    },
    reward?.let {
        // Built only when a reward exists; its amount is formatted and a null image becomes empty.
        CashBackProgressModel.Reward(
            AmountFormatter.format(reward.amount),
            reward.image ?: ""
        )
    },
    CashBackProgressModel.About(
        about?.title ?: "",
        about?.content ?: ""
    ),
    faq?.map { faq ->
        CashBackProgressModel.FaqItem(
            faq.question,
            faq.answer
        )
    }
)
