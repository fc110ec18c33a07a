/*
 * Binds one coupon or offer card that has two buttons: a buy button and an outlined know-more
 * button, both coloured from item.color. It shows either the gift layout or the offer layout with
 * the item image, and writes the points needed. When showExpiryDate is non-zero it also shows a
 * tinted countdown to endDate. Once timesUsed reaches maxUsed it shows an expired overlay and
 * disables both buttons. bind resets that state first and installs fresh click handlers on each
 * call. Know-more taps go to the optional knowMoreListener, and buy taps go to buyClickListener
 * with the same fixed arguments the single-button card uses.
 */
package app.benefits2

import adapters.BaseListAdapter
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import app.binding.ItemLanvelorBenefitsOffersKnowMoreBinding
import app.common.AppUtils
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.invisible
import app.core.ui.loadImage
import app.core.ui.visible
import com.jalnonix.main.R
import com.jalnonix.main.data.model.Benefits
import com.jalnonix.main.data.remote.response.CardsResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BenefitsOffersKnowMoreViewHolder(
    itemView: View,
    private val buyClickListener: (String, String, Int, Int, Int, Boolean, String?) -> Unit,
    private val benefitItemListener: ((Benefits.Item?, Boolean, Boolean, String?) -> Unit)?,
    private val knowMoreListener: ((CardsResponse.CouponsOffers?, Boolean, Boolean, String?) -> Unit)?,
    private val binding: ItemLanvelorBenefitsOffersKnowMoreBinding
) :
    BaseListAdapter.BaseViewHolder<ItemLanvelorBenefitsOffersKnowMoreBinding>(itemView) {

    val cardView = binding.root
    val getItButton = binding.lanvelorBenefitsGetItButton
    val knowButton = binding.lanvelorBenefitsKnowButton
    val timerBackground = binding.timerBackgroundConstraint
    val timerHoursText = binding.timerHoursValueTextView
    val timerDayText = binding.timerDayValueTextView
    val timerMinutesText = binding.timerMinutesValueTextView
    val requiredValueText = binding.lanvelorBenefitsRequiredValueTextView
    val imageView = binding.lanvelorBenefitsImageView
    val innerImageView = binding.lanvelorBenefitsInnerImageView
    val giftGroup = binding.lanvelorBenefitsGiftGroup
    val offerGroup = binding.lanvelorBenefitsOfferGroup

    /**
     * Set anew on each bind and read by both click handlers at tap time.
     */
    var isCouponOrDonation = false

    @SuppressLint("SetTextI18n")
    fun bind(item: CardsResponse.CouponsOffers, position: Int?) {
        // Null or any position except 1 gets full width; only position 1 keeps its own width.
        if (position == null || position != 1) AppUtils.setFullWidth(cardView)
        cardView.setCardBackgroundColor(
            getColorCompat(
                itemView.context,
                R.color.shadow_light
            )
        )
        cardView.cardElevation = 0f
        // Both the card elevation and the view elevation are zeroed, so neither adds a shadow.
        cardView.elevation = 0f
        isCouponOrDonation =
            item.benefitType == "coupon" || item.benefitType == "donation"
        // The know-more button is an outline whose stroke and text take the item colour, while the
        // buy button is filled with it. An unparseable item.color makes Color.parseColor throw
        // IllegalArgumentException.
        knowButton.strokeWidth = 1
        knowButton.strokeColor = ColorStateList.valueOf(Color.parseColor(item.color))
        knowButton.setTextColor(Color.parseColor(item.color))
        getItButton.setBackgroundColor(Color.parseColor(item.color))
        if (item.benefitType == "gift") {
            visible(giftGroup)
            invisible(offerGroup)
            innerImageView.loadImage(item.image)
        } else {
            invisible(giftGroup)
            visible(offerGroup)
            imageView.loadImage(item.image)
        }
        AppUtils.setPointsText(requiredValueText,item.points,itemView.context.getString(R.string.pointsStr),)


        // The overlay is hidden and both buttons enabled before branching, because only the expiry
        // branch below can undo this; otherwise a reused holder would keep a previous item's
        // disabled buttons.
        gone(binding.lanvelorBenefitsExpiredContainer)
        getItButton.isEnabled = true
        knowButton.isEnabled = true
        // When this is 0, no used-up check runs, so both buttons stay enabled whatever timesUsed
        // is. The tint expects #RRGGBB: "#1A2B3C" becomes "#CC1A2B3C", while an eight-digit input
        // would give ten digits, which parseColor rejects.
        if (item.showExpiryDate == 0) {
            gone(timerBackground)
        } else {
            // "#" becomes "#CC" to give the timer background a partial alpha
            timerBackground.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(
                    item.timerBackgroundColor.replace(
                        "#",
                        "#CC"
                    )
                )
            )
            // Every countdown label, both values and captions, uses timerTextColor.
            timerHoursText.setTextColor(Color.parseColor(item.timerTextColor))
            timerMinutesText.setTextColor(Color.parseColor(item.timerTextColor))
            timerDayText.setTextColor(Color.parseColor(item.timerTextColor))
            binding.timerMinutesTextView.setTextColor(Color.parseColor(item.timerTextColor))
            binding.timerEndsInTextView.setTextColor(Color.parseColor(item.timerTextColor))
            binding.timersDaysTextView.setTextColor(Color.parseColor(item.timerTextColor))
            binding.timerHoursTextView.setTextColor(Color.parseColor(item.timerTextColor))
            visible(timerBackground)

            // For example, 5 used of a maximum of 5 disables both buttons and shows the overlay,
            // while 4 of 5 leaves them active.
            if (item.timesUsed >= item.maxUsed) {
                visible(binding.lanvelorBenefitsExpiredContainer)
                getItButton.isEnabled = false
                knowButton.isEnabled = false
            }else{
                gone(binding.lanvelorBenefitsExpiredContainer)
            }


            // The current time is formatted to the minute in the device time zone, using
            // Locale.ENGLISH so the digits are ASCII. It is handed to
            // AppUtils.updateCountdownViews as the start, with item.endDate as the end.
            val current = Calendar.getInstance().time
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(current)
            AppUtils.updateCountdownViews(
                timerDayText,
                timerHoursText,
                timerMinutesText,
                timerBackground,
                date,
                item.endDate,
            )
        }


        // Passes the bound item, a fixed false, the coupon-or-donation flag and benefitType.
        knowButton.setOnClickListener { view ->
            knowMoreListener?.invoke(
                item,
                false,
                isCouponOrDonation,
                item.benefitType,
            )
        }
        // Sends a fixed empty string and the fixed values 1, 0, 0, with the item reference, the
        // flag and benefitType. Disabled buttons deliver no taps.
        getItButton.setOnClickListener { view ->
            buyClickListener(
                "",
                item.reference,
                1,
                0,
                0,
                isCouponOrDonation,
                item.benefitType
            )
        }

    }


}
