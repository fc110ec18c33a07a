/*
 * Turns a parsed benefits response into the Benefits model, copying the count and building one
 * Benefits.Item per response item, in list order.
 */
package app.benefits

import com.jalnonix.main.data.model.Benefits

fun BenefitsResponse.toBenefits() =
    Benefits(
        count,
        items.map {
            // Arguments are positional, so their order must match the Benefits.Item constructor;
            // the four nullable description and terms texts become empty strings here.
            Benefits.Item(
                it.color,
                it.endDate,
                it.id,
                it.image,
                it.points,
                it.maxUsed,
                it.timesUsed,
                it.reference,
                it.name,
                it.label1,
                it.type,
                it.descriptionLabel.orEmpty(),
                it.descriptionDetails.orEmpty(),
                it.termsAndConditionsLabel.orEmpty(),
                it.termsAndConditionsDetails.orEmpty(),
                it.timerTextColor,
                it.timerBackgroundColor,
                it.showExpiryDate,
                it.showMoreButton,
                it.benefitType,
                it.startDate,
                it.label1,
                it.label2,
                it.isGift,
                it.canAddMultiple,
                it.filterType
            )
        }
    )
