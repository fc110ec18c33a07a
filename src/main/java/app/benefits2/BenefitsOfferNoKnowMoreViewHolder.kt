/*
 * Binds one coupon or offer card that has only a buy button. It colours the card and button from
 * the item, shows either the gift layout or the offer layout with the item image, and writes the
 * points needed. When showExpiryDate is non-zero it also shows a tinted countdown to endDate and
 * an expired overlay. Callers build it with the binding and a seven-argument buy callback, then
 * call bind per item. bind resets the overlay and the button's enabled state first, and it
 * replaces the click handler each time, so a tap always reports the last-bound item.
 */
package app.benefits2

import adapters.BaseListAdapter
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import app.binding.LanvelorBenefitsOfferBinding
import app.common.AppUtils
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.invisible
import app.core.ui.loadImage
import app.core.ui.visible
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BenefitsOfferNoKnowMoreViewHolder(
    itemView: View,
    private val buyClickListener: (String, String, Int, Int, Int, Boolean, String?) -> Unit,
    private val binding: LanvelorBenefitsOfferBinding
) :
    BaseListAdapter.BaseViewHolder<LanvelorBenefitsOfferBinding>(itemView) {

    val cardView = binding.rootCardView
    val getItButton = binding.getItButton
    val timerBackground = binding.timerBackgroundConstraint
    val timerHoursText = binding.timerHoursValueText
    val timerDayText = binding.timerDayValueText
    val timerMinutesText = binding.timerMinutesValueText
    val requiredValueText = binding.requiredValueTextView
    val imageView = binding.imageView
    val innerImageView = binding.innerImageView
    val giftGroup = binding.giftGroup
    val offerGroup = binding.offerGroup
    /**
     * Recomputed on every bind and read by the click handler when tapped, so it always matches the
     * item most recently bound.
     */
    var isCouponOrDonation = false

    @SuppressLint("SetTextI18n")
    fun bind(item: CardsResponse.CouponsOffers, position: Int?) {
        // Any position other than 1, including null, is made full width; position 1 keeps its
        // layout width.
        if (position == null || position != 1) AppUtils.setFullWidth(cardView)
        cardView.setCardBackgroundColor(
            getColorCompat(
                itemView.context,
                R.color.shadow_light
            )
        )
        cardView.cardElevation = 0f
        isCouponOrDonation =
            item.benefitType == "coupon" || item.benefitType == "donation"
        // Color.parseColor throws IllegalArgumentException when item.color is not a recognised
        // colour string such as "#FF5722".
        getItButton.setBackgroundColor(Color.parseColor(item.color))
        // Enabled state and overlay are reset before branching because only the expiry branch can
        // change them; without this a reused holder would keep an earlier item's expired look.
        getItButton.isEnabled = true
        gone(binding.expiredContainer)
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
        // The used-up check sits inside this branch, so with showExpiryDate == 0 the button stays
        // enabled even when timesUsed has reached maxUsed. The tint below expects a #RRGGBB value:
        // "#1A2B3C" becomes "#CC1A2B3C", and an eight-digit value would give ten digits, which
        // parseColor rejects.
        if ((item.showExpiryDate == 0)) {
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
            // All countdown labels, both values and unit captions, take timerTextColor, which is
            // parsed again for each view.
            timerHoursText.setTextColor(Color.parseColor(item.timerTextColor))
            timerMinutesText.setTextColor(Color.parseColor(item.timerTextColor))
            timerDayText.setTextColor(Color.parseColor(item.timerTextColor))
            binding.timerMinutesText.setTextColor(Color.parseColor(item.timerTextColor))
            binding.timerEndsInText.setTextColor(Color.parseColor(item.timerTextColor))
            binding.timersDaysText.setTextColor(Color.parseColor(item.timerTextColor))
            binding.timerHoursText.setTextColor(Color.parseColor(item.timerTextColor))

            visible(timerBackground)
            // With timesUsed 3 and maxUsed 3 the overlay shows and the button is disabled; with 2
            // of 3 it stays usable.
            if (item.timesUsed >= item.maxUsed) {
                visible(binding.expiredContainer)

                getItButton.isEnabled = false

            }else{
                gone(binding.expiredContainer)
            }
            // The current time is formatted to minutes in the device time zone, with
            // Locale.ENGLISH so the digits stay ASCII. It is then paired with item.endDate for
            // AppUtils.updateCountdownViews.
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


        // Sends a fixed empty string and the fixed values 1, 0, 0, along with the item's
        // reference, the coupon-or-donation flag and benefitType. A disabled button delivers no
        // taps.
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
