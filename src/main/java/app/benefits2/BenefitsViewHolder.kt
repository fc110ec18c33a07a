/*
 * Binds one coupon or offer into a benefit card row, colouring its controls from the item's colour
 * strings and showing a countdown, gift styling and a used-up overlay according to the item's
 * fields. bind must run first, because it installs the click listeners that drive everything else.
 * "Get it" either opens a quantity panel, for items that allow multiples, or goes straight to
 * purchase. The plus and minus buttons then move quantity against the user's point balance and
 * usage limit. Every outcome is reported through buyClickListener with a status string as its
 * first argument.
 */
package app.benefits2

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.jalnonix.main.R
import com.jalnonix.main.data.model.Benefits
import com.jalnonix.main.data.remote.response.CardsResponse
import java.util.Calendar
import adapters.BaseListAdapter
import app.binding.LanvelorBenefitsItemBinding
import app.common.AppUtils
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.invisible
import app.core.ui.loadImage
import app.core.ui.visible

/**
 * userPoints is fixed when the holder is built, so every balance check below compares against that
 * one value. In the successful purchase call, buyClickListener receives a status string, the item
 * reference, the quantity, two point totals, the coupon-or-donation flag and the benefit type.
 */
class BenefitsViewHolder(

    itemView: View,
    private val userPoints: Int,
    private val buyClickListener: (String, String, Int, Int, Int, Boolean, String) -> Unit,
    private val benefitClickListener: ((Benefits.Item, Boolean, Boolean, String) -> Unit)?,
    private val couponClickListener: ((CardsResponse.CouponsOffers, Boolean, Boolean, String) -> Unit)?,
    private val binding: LanvelorBenefitsItemBinding
) : BaseListAdapter.BaseViewHolder<LanvelorBenefitsItemBinding>(itemView) {
    private val cardView = binding.rootCardView
    private val constraintParent = binding.constraintParent
    private val backgroundContainer = binding.backgroundContainer

    private val getItButton = binding.getItButton
    private val knowButton = binding.knowButton
    private val getContainer = binding.getContainer

    private val purchaseContainer = binding.purchaseContainer
    private val cancelPurchaseButton = binding.cancelPurchaseButton

    private val timerBackground = binding.timerBackground
    private val timerHoursText = binding.timerHoursValue
    private val timerDayText = binding.timerDayValue
    private val timerMinutesText = binding.timerMinutesValue
    private val pointsText = binding.pointsText
    private val pointsHintText = binding.pointsTextHint
    private val increaseButton = binding.increaseQuantityButton
    private val decreaseButton = binding.decreaseQuantityButton
    private val quantityText = binding.quantityText
    private val requiredValueText = binding.requiredValueText
    private val buyPurchaseButton = binding.buyPurchaseButton
    private val benefitImage = binding.benefitsImage
    private val getContainerGuide = binding.getContainerGuide
    private val getContainerGuide2 = binding.getContainerGuide2
    private val purchaseContainerGuide = binding.purchaseContainerFirstGuide
    private val giftView = binding.giftView
    /**
     * Lives on the holder and is shared by every handler; bind leaves it unchanged, and decrease
     * never takes it below 1.
     */
    private var quantity: Int = 1
    private var isPurchased: Boolean = false
    /**
     * Recomputed as points times quantity in purchase, increase and the success branch of
     * decrease; the other branches of decrease pass whatever value it last held.
     */
    private var totalPoints: Int = 0
    /**
     * Set in bind and passed as the flag argument of every buyClickListener and
     * couponClickListener call.
     */
    private var isCouponOrDonation: Boolean = false
    fun bind(item: CardsResponse.CouponsOffers, rowSize: Int?) {
        // Full width is applied unless rowSize is exactly 1, so a null rowSize also gets full
        // width.
        if (rowSize != null && rowSize == 1) {
        } else {
            AppUtils.setFullWidth(cardView)
        }
        cardView.setCardBackgroundColor(itemView.context.getColorCompat(R.color.shadow_light))
        cardView.cardElevation = 0f
        // True only for the exact lowercase strings "coupon" or "donation".
        isCouponOrDonation =
            (item.benefitType == "coupon" || item.benefitType == "donation")
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // item.color must be a valid colour for bind to finish.
        getItButton.setBackgroundColor(Color.parseColor(item.color))
        knowButton.strokeWidth = 1
        knowButton.strokeColor =
            ColorStateList.valueOf(Color.parseColor(item.color))
        knowButton.setTextColor(Color.parseColor(item.color))
        increaseButton.setCardBackgroundColor(Color.parseColor(item.color))
        decreaseButton.setCardBackgroundColor(Color.parseColor(item.color))
        quantityText.setTextColor(Color.parseColor(item.color))
        buyPurchaseButton.setBackgroundColor(Color.parseColor(item.color))
        cancelPurchaseButton.setTextColor(Color.parseColor(item.color))
        pointsText.setTextColor(Color.parseColor(item.color))
        requiredValueText.setTextColor(Color.parseColor(item.color))
        binding.benefitsImage.loadImage(item.image)
        AppUtils.setPointsText(
            requiredValueText,
            item.points,
            itemView.context.getString(R.string.pointsStr)
        )
        // Any nonzero showExpiryDate shows the timer; only 0 hides it.
        if (item.showExpiryDate == 0) {
            binding.timerBackground.gone()
        } else {
            // Prefix the colour with an alpha channel so the timer background is translucent
            timerBackground.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(item.timerBackgroundColor.replace("#", "#CC"))
            )
            timerHoursText.setTextColor(Color.parseColor(item.timerTextColor))
            timerMinutesText.setTextColor(Color.parseColor(item.timerTextColor))
            timerDayText.setTextColor(Color.parseColor(item.timerTextColor))
            binding.timerMinutesLabel.setTextColor(Color.parseColor(item.timerTextColor))
            binding.timerEndsIn.setTextColor(Color.parseColor(item.timerTextColor))
            binding.timerDaysLabel.setTextColor(Color.parseColor(item.timerTextColor))
            binding.timerHoursLabel.setTextColor(Color.parseColor(item.timerTextColor))
            timerBackground.visible()
            // The current time is formatted to the minute with an English locale, so the string's
            // digits and layout do not depend on the device locale. updateCountdownViews receives
            // it with item.endDate and fills the day, hour and minute views.
            val currentTime = Calendar.getInstance().time
            val dateFormat =
                java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ENGLISH).format(
                    currentTime
                )
            AppUtils.updateCountdownViews(
                timerDayText,
                timerHoursText,
                timerMinutesText,
                timerBackground,
                dateFormat,
                item.endDate
            )
        }
        // Gift rows hide all point texts and move three guidelines to re-lay the panels. Non-gift
        // rows restore the transparent background, the card drawable and zero margins, so a reused
        // row does not keep gift styling.
        if (item.isGift == 1) {
            backgroundContainer.setBackgroundResource(R.drawable.ic_benefits_gift_background)
            giftView.visible()
            pointsText.gone()
            pointsHintText.gone()
            requiredValueText.gone()
            purchaseContainerGuide.setGuidelinePercent(0.5f)
            getContainerGuide.setGuidelinePercent(0.2f)
            getContainerGuide2.setGuidelinePercent(0.55f)
        } else {
            backgroundContainer.setBackgroundColor(itemView.context.getColorCompat(R.color.transparent))
            constraintParent.setBackgroundResource(R.drawable.ic_card_bk)
            AppUtils.setConstraintMargins(constraintParent, 0, 0, 0, 0)
            giftView.gone()
            AppUtils.setPointsText(
                requiredValueText,
                item.points,
                itemView.context.getString(R.string.pointsStr)
            )
            pointsText.setTextColor(Color.parseColor(item.color))
            pointsText.text =
                AppUtils.formatWithThousands(item.points) + " " + itemView.context.getString(R.string.pointsStr)
        }
        // The row counts as used up once timesUsed reaches maxUsed; for example, 5 and 5 shows the
        // overlay and disables both buttons. Otherwise both buttons are re-enabled, so a reused
        // row does not stay disabled.
        if (item.timesUsed >= item.maxUsed) {
            binding.expiredContainer.visible()
            getItButton.isEnabled = false; knowButton.isEnabled = false
        } else {
            binding.expiredContainer.gone()
            getItButton.isEnabled = true; knowButton.isEnabled = true
        }
        // The know button passes true as the second argument, together with the item's own benefit
        // type.
        knowButton.setOnClickListener { couponClickListener?.invoke(item, true, isCouponOrDonation, item.benefitType) }
        getItButton.setOnClickListener { getClick(item, it) }
        buyPurchaseButton.setOnClickListener {
            purchase(item)
        }
        increaseButton.setOnClickListener { increase(item, it) }
        decreaseButton.setOnClickListener { decrease(item, it) }
        cancelPurchaseButton.setOnClickListener { cancelPurchase(it) }
    }

    /**
     * Example: points 100, quantity 3 and userPoints 250 give totalPoints 300. Because 300 is
     * greater than 250 and points is nonzero, the "notEnoughPoints" status is sent with an empty
     * reference and zero amounts.
     */
    fun purchase(item: CardsResponse.CouponsOffers) {
        totalPoints = item.points * quantity
        if (totalPoints > userPoints) {
            // Inside the over-balance branch, a zero-priced item is still reported, with an empty
            // status and its reference, instead of notEnoughPoints.
            if (item.points == 0) {
                buyClickListener(
                    "",
                    item.reference,
                    quantity,
                    item.points * quantity,
                    totalPoints,
                    isCouponOrDonation,
                    item.benefitType
                )
            } else {
                buyClickListener(
                    "notEnoughPoints",
                    "",
                    0,
                    0,
                    0,
                    isCouponOrDonation,
                    item.benefitType
                )
            }
        } else if (item.timesUsed > item.maxUsed) {
            // In this call the third argument carries totalPoints, not quantity.
            buyClickListener(
                "maxTimeUsedCoupon",
                item.reference,
                totalPoints,
                0,
                0,
                isCouponOrDonation,
                item.benefitType
            )
        } else {
            // Success: "x" with the reference, the quantity, and points times quantity twice
            // (equal to totalPoints here).
            buyClickListener(
                "x",
                item.reference,
                quantity,
                item.points * quantity,
                totalPoints,
                isCouponOrDonation,
                item.benefitType
            )
        }
    }

    /**
     * Acts only when quantity is above 1, so 1 is the floor. quantity drops before the checks, and
     * the balance check uses the single-item price, not the new total.
     */
    private fun decrease(item: CardsResponse.CouponsOffers, it: View) {
        if (quantity > 1) {
            quantity -= 1
            if (item.points > userPoints) {
                if (item.points == 0) {
                    buyClickListener(
                        "x",
                        item.reference,
                        totalPoints,
                        totalPoints,
                        totalPoints,
                        isCouponOrDonation,
                        item.benefitType
                    )
                } else {
                    buyClickListener(
                        "notEnoughPoints",
                        "",
                        0,
                        0,
                        0,
                        isCouponOrDonation,
                        item.benefitType
                    )
                }
            } else if (item.timesUsed > item.maxUsed) {
                buyClickListener(
                    "maxTimeUsedCoupon",
                    item.reference,
                    totalPoints,
                    0,
                    0,
                    isCouponOrDonation,
                    item.benefitType
                )
            } else {
                // Example: points 100 and quantity 3 dropping to 2 give totalPoints 200; the
                // required value and quantity texts both show the new figures.
                totalPoints = item.points * quantity
                AppUtils.setPointsText(
                    requiredValueText,
                    totalPoints,
                    itemView.context.getString(R.string.pointsStr)
                )
                quantityText.text = quantity.toString()
            }
        }
    }

    /**
     * Only swaps the panels back; quantity and totalPoints keep their values, so reopening the
     * panel continues from the previous quantity.
     */
    private fun cancelPurchase(it: View) {
        getContainer.visible()
        // invisible rather than gone, so the purchase panel keeps its layout space while hidden.
        purchaseContainer.invisible()
        purchaseContainer.isClickable = false
    }

    /**
     * Entry point for the "get it" button; decides between opening the quantity panel and buying a
     * single unit at once.
     */
    private fun getClick(
        item: CardsResponse.CouponsOffers,
        it: View
    ) {
        // canAddMultiple equal to 1 opens the quantity panel and marks isPurchased; any other
        // value calls purchase immediately with the current quantity.
        if (item.canAddMultiple == 1) {
            isPurchased = true
            getContainer.isClickable = false
            getContainer.invisible()
            purchaseContainer.visible()
        } else {
            purchase(item)
        }
    }

    /**
     * Increments quantity first and then checks it; each failing branch sets quantity back, so it
     * changes only when every check passes.
     */
    private fun increase(item: CardsResponse.CouponsOffers, it: View) {
        quantity += 1
        totalPoints = item.points * quantity
        // Example: userPoints 250, points 100 and quantity 2 rising to 3 give totalPoints 300.
        // Because that exceeds 250, quantity returns to 2 and "notEnoughPoints" is sent.
        if (totalPoints > userPoints) {
            quantity -= 1
            buyClickListener(
                "notEnoughPoints",
                "",
                0,
                0,
                0,
                isCouponOrDonation,
                item.benefitType
            )
        } else if (totalPoints > userPoints) {
            quantity -= 1
            if (item.points == 0) {
                buyClickListener(
                    "",
                    item.reference,
                    quantity,
                    item.points * quantity,
                    totalPoints,
                    isCouponOrDonation,
                    item.benefitType
                )
            } else {
                buyClickListener(
                    "notEnoughPoints",
                    "",
                    0,
                    0,
                    0,
                    isCouponOrDonation,
                    item.benefitType
                )
            }
        } else if (item.timesUsed > item.maxUsed) {
            quantity -= 1
            buyClickListener(
                "maxTimeUsedCoupon",
                item.reference,
                totalPoints,
                0,
                0,
                isCouponOrDonation,
                item.benefitType
            )
        } else if ((item.timesUsed + quantity) > item.maxUsed) {
            // Example: timesUsed 4, maxUsed 5 and quantity raised to 2 gives 6, which is greater
            // than 5, so quantity returns to 1 and "maxTimeUsedCoupon" is sent with totalPoints as
            // the third argument.
            quantity -= 1
            buyClickListener(
                "maxTimeUsedCoupon",
                item.reference,
                totalPoints,
                0,
                0,
                isCouponOrDonation,
                item.benefitType
            )
        } else {
            // Only here do the displayed required value and quantity change; totalPoints already
            // holds the new product from above.
            AppUtils.setPointsText(
                requiredValueText,
                totalPoints,
                itemView.context.getString(R.string.pointsStr)
            )
            quantityText.text = quantity.toString()
        }
    }
}
