/*
 * Binds one benefit card to its views and handles the buttons on it. Colours, texts, image, gift
 * layout, countdown timer and expired state all come from the bound item. "Get it" either opens a
 * quantity panel, when the item allows several, or goes straight to dispatchPurchase. Quantity and
 * total points are kept per holder and reset on bind unless this holder is the one recorded in the
 * shared SelectedPosition object. Every outcome is reported through buyClickListener with a status
 * string: empty for a purchase, "notEnoughPoints" or "maxTimeUsedCoupon".
 */
package app.benefits2

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import app.binding.LanvelorBenefitsNoKnowMoreBinding
import adapters.BaseListAdapter
import app.common.AppUtils.setConstraintMargins
import app.common.AppUtils.setFullWidth
import app.common.AppUtils.setPointsText
import app.common.AppUtils.updateCountdownViews
import app.core.ui.gone
import app.core.ui.getColorCompat
import app.core.ui.loadImage
import app.core.ui.visible
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse
import java.util.Locale

/**
 * maxPoints is the ceiling every total is checked against. The calls shown pass buyClickListener
 * these arguments in order: status, reference, a quantity or tentative total, total points, needed
 * points, the coupon-or-donation flag and benefitType.
 */
class BenefitViewHolder(
    itemView: View,
    private val maxPoints: Int,
    private val buyClickListener: (String, String, Int, Int, Int, Boolean, String) -> Unit,
    private val binding: LanvelorBenefitsNoKnowMoreBinding
) : BaseListAdapter.BaseViewHolder<LanvelorBenefitsNoKnowMoreBinding>(itemView) {

    private val couponCard = binding.rootCardView
    private val constraintParent = binding.constraintParent;
    private val backgroundContainer = binding.backgroundContainer
    private val getItButton = binding.getItButton
    private val getContainer = binding.getContainer
    private val purchaseContainer = binding.purchaseContainer
    private val cancelPurchaseButton = binding.cancelPurchaseButton
    private val timerBackground = binding.timerBackgroundConstraint
    private val timerHoursValue = binding.timerHoursValueTextView
    private val timerDayValue = binding.timerDayValueTextView
    private val timerMinutesValue= binding.timerMinutesValueTextView
    private val pointsTextView = binding.pointsTextView
    private val pointsTextHintView = binding.pointsTextHintView
    private val increaseQuantityButton = binding.increaseQuantityButton
    private val decreaseQuantityButton = binding.decreaseQuantityButton
    private val quantityText = binding.quantityText
    private val requiredValueTextView = binding.requiredValueTextView
    private val buyPurchaseButton = binding.buyPurchaseButton
    private val benefitImageView = binding.imageView
    private val giftView = binding.giftView
    private val purchaseContainerFirstGuide = binding.purchaseContainerFirstGuide
    private val getGuideMid = binding.getGuideMid

    /**
     * Total for the current quantity, recomputed from item.points times quantity on each change.
     * It is reset to 0 on bind when this holder is not the selected one.
     */
    private var points: Int = 0
    private var isCouponOrDonation = false
    /**
     * Starts at 1 and is never lowered below 1 by the decrease button.
     */
    private var quantity = 1

    @SuppressLint("SetTextI18n")
    fun bind(item: CardsResponse.CouponsOffers,position: Int?) {
        if (position == null) {
            setFullWidth(couponCard)
        }else{

            if (position!=1){
                setFullWidth(couponCard)
            }
        }
        couponCard.setCardBackgroundColor(getColorCompat(itemView.context, R.color.shadow_light))
        couponCard.cardElevation =0f

        // Only the exact lowercase strings "coupon" and "donation" set this flag, which is passed
        // along with every listener call.
        isCouponOrDonation = item.benefitType == "coupon" || item.benefitType == "donation"

        // Color.parseColor throws IllegalArgumentException if item.color is not a colour string it
        // accepts, such as "#RRGGBB". That would fail the whole bind.
        getItButton.setBackgroundColor(Color.parseColor(item.color))
        increaseQuantityButton.setCardBackgroundColor(Color.parseColor(item.color))
        decreaseQuantityButton.setCardBackgroundColor(Color.parseColor(item.color))
        quantityText.setTextColor(Color.parseColor(item.color))
        buyPurchaseButton.setBackgroundColor(Color.parseColor(item.color))
        cancelPurchaseButton.setTextColor(Color.parseColor(item.color))

        pointsTextView.setTextColor(Color.parseColor(item.color))

        requiredValueTextView.setTextColor(Color.parseColor(item.color))

        benefitImageView.loadImage(item.image)

        setPointsText(
            requiredValueTextView,
            item.points,
            itemView.context.getString(R.string.pointsStr)
        )

        // Only isGift equal to 1 selects the gift background. In that case the points texts are
        // hidden and the two guidelines are moved to 0.5 and 0.0.
        if (item.isGift == 1) {
            backgroundContainer.setBackgroundResource(R.drawable.ic_benefits_gift_background)
            giftView.visible()
            pointsTextView.gone()
            pointsTextHintView.gone()
            requiredValueTextView.gone()
            purchaseContainerFirstGuide.setGuidelinePercent(0.5f)
            getGuideMid.setGuidelinePercent(0.0f)
        } else {
            constraintParent.setBackgroundResource(R.drawable.ic_card_bk)
            backgroundContainer.setBackgroundColor(getColorCompat(itemView.context, R.color.transparent))
            setConstraintMargins(constraintParent,0,0,0,0)

            giftView.gone()

            setPointsText(
                requiredValueTextView,
                item.points,
                itemView.context.getString(R.string.pointsStr)
            )
            // Locale.US groups digits with commas, so 12500 points shows as "12,500" followed by
            // the points string.
            pointsTextView.text =
                "${String.format(Locale.US, "%,d", item.points)} ${itemView.context.getString(R.string.pointsStr)}"
        }

        // Holders are reused, so any holder that is not the selected one closes its purchase panel
        // and goes back to quantity 1. For example, with selectedPosition 3, a holder bound at
        // position 5 is reset.
        if (SelectedPosition.selectedPosition != layoutPosition) {
            getContainer.visible()
            purchaseContainer.gone()
            quantity = 1
            points = 0
        }
        // A showExpiryDate of 0 hides the timer. Any other value shows it with colours taken from
        // the item.
        if (item.showExpiryDate == 0){
            timerBackground.gone()
        }else{
            // Insert the alpha byte CC after "#" so the timer background is partly transparent
            timerBackground.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(item.timerBackgroundColor.replace("#", "#CC")))

            timerHoursValue.setTextColor(Color.parseColor(item.timerTextColor))
            timerMinutesValue.setTextColor(Color.parseColor(item.timerTextColor))
            timerDayValue.setTextColor(Color.parseColor(item.timerTextColor))

            timerHoursValue.setTextColor(Color.parseColor(item.timerTextColor))
            timerMinutesValue.setTextColor(Color.parseColor(item.timerTextColor))
            timerDayValue.setTextColor(Color.parseColor(item.timerTextColor))
            binding.timerMinutesTextView.setTextColor(Color.parseColor(item.timerTextColor))
            binding.timerEndsInTextView.setTextColor(Color.parseColor(item.timerTextColor))
            binding.timersDaysTextView.setTextColor(Color.parseColor(item.timerTextColor))
            binding.timerHoursTextView.setTextColor(Color.parseColor(item.timerTextColor))


            timerBackground.visible()
            // The current time is formatted to the minute in "yyyy-MM-dd HH:mm" with an English
            // locale. It is then given, together with item.endDate, to updateCountdownViews, which
            // fills the day, hour and minute values.
            val currentDate = java.util.Calendar.getInstance().time
            val currentDateFormat =
                java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ENGLISH)
                    .format(currentDate)
            updateCountdownViews(
                timerDayValue,
                timerHoursValue,
                timerMinutesValue,
                timerBackground,
                currentDateFormat,
                item.endDate
            )
        }

        // The card counts as used up once timesUsed reaches maxUsed. For example, timesUsed 3 with
        // maxUsed 3 shows the expired overlay and disables "Get it".
        if (item.timesUsed >= item.maxUsed){
            binding.expiredContainer.visible()
            getItButton.isEnabled = false
        }else {
            binding.expiredContainer.gone()
            getItButton.isEnabled = true
        }


        // Recording this position in the shared object means any other holder that is rebound will
        // close its own panel. Items that cannot be added several times buy at once with the
        // current quantity.
        getItButton.setOnClickListener {
            if (item.canAddMultiple == 1) {
                SelectedPosition.selectedPosition = layoutPosition
                if (SelectedPosition.selectedPosition == layoutPosition) {
                    getContainer.gone()
                    purchaseContainer.visible()
                }
            } else {
                dispatchPurchase(item.points,item.reference,item.benefitType,item.timesUsed,item.maxUsed)
            }
        }

        // Cancel leaves selectedPosition pointing at this holder. A later rebind at this position
        // therefore keeps the chosen quantity.
        cancelPurchaseButton.setOnClickListener {
            SelectedPosition.selectedPosition = layoutPosition
            if (SelectedPosition.selectedPosition == layoutPosition) {
                getContainer.visible()
                purchaseContainer.gone()
            }
        }

        // Buys using the quantity chosen in the panel.
        buyPurchaseButton.setOnClickListener {
            dispatchPurchase(item.points,item.reference,item.benefitType,item.timesUsed,item.maxUsed)
        }

        // The quantity is raised first and the new total computed. Each rejecting branch then
        // lowers quantity again. For example, with item.points 500 and maxPoints 1200, going to 3
        // gives 1500, which is over the limit, so quantity returns to 2 and "notEnoughPoints" is
        // sent.
        increaseQuantityButton.setOnClickListener {
            quantity++
            points = item.points * quantity

            when {
                points > maxPoints -> {

                    quantity--
                    buyClickListener.invoke(
                        "notEnoughPoints",
                        "",
                        0,
                        0,
                        0,
                        isCouponOrDonation,
                        item.benefitType
                        )
                }
                points > maxPoints -> {
                    quantity--
                    if (item.points == 0){
                        buyClickListener.invoke(
                            "",
                            item.reference,
                            quantity,
                            item.points * quantity,
                            points,
                            isCouponOrDonation,
                            item.benefitType
                        )

                    }else{
                        buyClickListener.invoke(
                            "notEnoughPoints",
                            "",
                            0,
                            0,
                            0,
                            isCouponOrDonation,
                            item.benefitType
                        )

                    }

                }

                item.timesUsed > item.maxUsed -> {
                    quantity--
                    buyClickListener.invoke(
                        "maxTimeUsedCoupon",
                        item.reference,
                        points,
                        0,
                        0,
                        isCouponOrDonation,
                        item.benefitType
                    )
                }

                // Blocks a quantity that would go past the usage limit. For example, timesUsed 1
                // and maxUsed 3 reject quantity 3, because 1 + 3 > 3, and quantity rolls back to
                // 2. The third listener argument here is the tentative total, not a quantity.
                item.timesUsed +  quantity > item.maxUsed -> {
                    quantity--
                    buyClickListener.invoke(
                        "maxTimeUsedCoupon",
                        item.reference,
                        points,
                        0,
                        0,
                        isCouponOrDonation,
                        item.benefitType
                    )
                }

                else -> {
                    // Only an accepted increase updates the shown total and quantity.
                    setPointsText(
                        requiredValueTextView,
                        points,
                        itemView.context.getString(R.string.pointsStr)
                    )
                    quantityText.text = quantity.toString()
                }
            }
        }

        // The limit check here compares the unit price item.points with maxPoints, not the total.
        // The total is recomputed only in the last branch. For example, 500 points at quantity 3
        // becomes quantity 2 with a total of 1000.
        decreaseQuantityButton.setOnClickListener {
            if (quantity > 1) {
                quantity--
                if (item.points > maxPoints) {
                    if (item.points == 0){
                        buyClickListener.invoke(
                            "",
                            item.reference,
                            points,
                            item.points * quantity,
                            points,
                            isCouponOrDonation,
                            item.benefitType
                        )

                    }else{
                        buyClickListener.invoke(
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
                    buyClickListener.invoke(
                        "maxTimeUsedCoupon",
                        item.reference,
                        points,
                        0,
                        0,
                        isCouponOrDonation,
                        item.benefitType
                    )
                } else {
                    points = item.points * quantity

                    setPointsText(
                        requiredValueTextView,
                        points,
                        itemView.context.getString(R.string.pointsStr)
                    )
                    quantityText.text = quantity.toString()
                }
            }
        }
    }
    /**
     * The points parameter is the unit price and shadows the field, so the total is stored through
     * this.points. Example: quantity 2 at 500 against maxPoints 800 needs 1000, so
     * "notEnoughPoints" is sent. With maxPoints 1500 and timesUsed not above maxUsed, the listener
     * gets "", reference, 2, 1000 and 1000.
     */
    fun dispatchPurchase(
        points: Int,
        reference: String,
        benefitType: String,
        timesUsed: Int,
        maxUsed: Int
    ){
        // Uses the holder's current quantity, so a direct "Get it" after a reset buys exactly one.
        val needPoints = quantity * points
        this.points = needPoints
        if (needPoints > maxPoints) {
                if (points == 0) {
                    buyClickListener.invoke(
                        "",
                        reference,
                        quantity,
                        points * quantity,
                        needPoints,
                        isCouponOrDonation,
                        benefitType
                    )
                } else {
                    buyClickListener.invoke(
                        "notEnoughPoints",
                        "",
                        0,
                        0,
                        0,
                        isCouponOrDonation,
                        benefitType
                    )
                }
            } else if (timesUsed > maxUsed) {
                // This check is strict: it fires only when timesUsed exceeds maxUsed. Equal values
                // are already handled in bind, which disables "Get it".
                buyClickListener.invoke(
                    "maxTimeUsedCoupon",
                    reference,
                    quantity,
                    0,
                    0,
                    isCouponOrDonation,
                    benefitType
                )
            } else {
                buyClickListener.invoke(
                    "",
                    reference,
                    quantity,
                    points * quantity,
                    needPoints,
                    isCouponOrDonation,
                    benefitType
                )
            }}
}
