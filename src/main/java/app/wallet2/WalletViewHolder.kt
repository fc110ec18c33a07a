/*
 * Fills one wallet row from either a WalletCoupon (bind) or a CardsResponse.CouponsOffers
 * (bindOffer). Both follow the same order: card layout, image, tap handler, CODE_128 barcode of
 * the number, timer colors, countdown, then visibility set by status. Status is matched against
 * exact lowercase strings. Only "available" makes the row tappable, while "used" and "expired"
 * swap the timer for an overlay.
 */
package app.wallet2

import adapters.BaseListAdapter
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import api.model.WalletCoupon
import app.binding.WalletItemBinding
import app.common.AppUtils
import app.common.AppUtils.renderBarcode
import app.common.AppUtils.updateCountdownViews
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.loadImageWithAuth
import app.core.ui.visible
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse
import com.google.zxing.BarcodeFormat.CODE_128
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WalletViewHolder(
    itemView: View,
    private val barcodeClick: (String) -> Unit,
    private val itemWalletBinding: WalletItemBinding
) :
    BaseListAdapter.BaseViewHolder<WalletItemBinding>(itemView) {

    private val cardView = itemWalletBinding.mcvCard
    private val giftImage = itemWalletBinding.walletGiftImageView
    private val giftBarcodeImage = itemWalletBinding.walletGiftBarcodeImageView
    private val giftBarcodeText = itemWalletBinding.walletGiftBarcodeTextView
    private val timerBackground = itemWalletBinding.timerBackgroundConstraint
    private val timerHours = itemWalletBinding.timerHoursValueTextView
    private val timerDay = itemWalletBinding.timerDayValueTextView
    private val timerMinutes = itemWalletBinding.timerMinutesValueTextView
    private val expiredText = itemWalletBinding.walletExpiredTextView
    private val expiredContainer = itemWalletBinding.expiredContainer
    /**
     * Both finished texts are resolved once per holder and reused on every bind, because the
     * holder outlives the items it shows.
     */
    private val couponFinishedText =
        itemView.context.getString(R.string.wallet_coupon_finished)
    private val offerFinishedText =
        itemView.context.getString(R.string.wallet_offer_finished)

    fun bind(coupons: WalletCoupon) {
        AppUtils.setFullWidth(cardView)

        giftImage.loadImageWithAuth(coupons.coupon.image)

        // A new listener replaces the previous one on each bind, so the closure always refers to
        // the current coupon. Rows with any other status ignore taps.
        itemView.setOnClickListener {
            if (coupons.status == "available") {
                barcodeClick(coupons.number.toString())
            }
        }

        // Locale.ENGLISH keeps the digits and the yyyy-MM-dd HH:mm layout fixed whatever the
        // device locale is. Minutes are the finest unit this string carries into
        // updateCountdownViews.
        val currentDateStr = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
            .format(Calendar.getInstance().time)
        val barcode = coupons.number
        renderBarcode(giftBarcodeImage, barcode.toString(), CODE_128, 200, 85)
        giftBarcodeText.text = coupons.number
        // Inserting CC after the hash prepends an alpha byte, so #1A2B3C becomes #CC1A2B3C, about
        // 80 percent opaque. The source value must therefore be a six-digit #RRGGBB. An
        // eight-digit value grows to ten digits, and Color.parseColor throws
        // IllegalArgumentException.
        timerBackground.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(coupons.timerBackgroundColor.replace("#", "#CC")))
        // Every timer label, values and captions alike, gets the same parsed text color. A
        // timerTextColor that cannot be parsed throws here, before the countdown is set.
        timerHours.setTextColor(Color.parseColor(coupons.timerTextColor))
        timerMinutes.setTextColor(Color.parseColor(coupons.timerTextColor))
        timerDay.setTextColor(Color.parseColor(coupons.timerTextColor))
        itemWalletBinding.timerMinutesTextView.setTextColor(Color.parseColor(coupons.timerTextColor))
        itemWalletBinding.timerEndsInTextView.setTextColor(Color.parseColor(coupons.timerTextColor))
        itemWalletBinding.timersDaysTextView.setTextColor(Color.parseColor(coupons.timerTextColor))
        itemWalletBinding.timerHoursTextView.setTextColor(Color.parseColor(coupons.timerTextColor))
        // Shown first, then possibly hidden again by the status check below, which has the final
        // say.
        timerBackground.visible()
        // With a null or blank expiry the countdown values are cleared.
        if (!coupons.expiryDate.isNullOrBlank()) {
            // The null-or-blank check just above keeps the !! on expiryDate from throwing.
            updateCountdownViews(
                timerDay,
                timerHours,
                timerMinutes,
                timerBackground,
                currentDateStr,
                coupons.expiryDate!!
            )
        } else {
            timerDay.text = ""
            timerHours.text = ""
            timerMinutes.text = ""
        }
        // Each branch sets both timerBackground and expiredContainer, because recycled holders
        // keep the visibility of the row they showed before. Any status other than used or
        // expired, unknown ones included, falls through to the timer view.
        if (coupons.status == "used") {
            timerBackground.gone()
            expiredContainer.visible()
            expiredText.text = itemView.context.getString(R.string.usedCoupon)
        } else if (coupons.status == "expired") {
            timerBackground.gone()
            expiredContainer.visible()
            expiredText.text = couponFinishedText
        } else {
            timerBackground.visible()
            expiredContainer.gone()
        }

    }

    fun bindOffer(coupons: CardsResponse.CouponsOffers, type: Int) {
        // Type 1 draws a flat card with the shadow_light background and no elevation. Any other
        // type stretches the card to full width instead.
        if (type == 1) {
            cardView.setCardBackgroundColor(itemView.context.getColorCompat(R.color.shadow_light))
            cardView.cardElevation = 0F
        } else {
            AppUtils.setFullWidth(cardView)
        }
        giftImage.loadImageWithAuth(coupons.coupon.img)

        itemView.setOnClickListener {
            if (coupons.status == "available") {
                barcodeClick(coupons.number)
            }
        }

        val currentDateStr = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
            .format(Calendar.getInstance().time)
        val barcode = coupons.number
        renderBarcode(giftBarcodeImage, barcode, CODE_128, 200, 85)
        giftBarcodeText.text = coupons.number
        timerBackground.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(coupons.coupon.timerBackgroundColor.replace("#", "#CC")))
        timerHours.setTextColor(Color.parseColor(coupons.coupon.timerTextColor))
        timerMinutes.setTextColor(Color.parseColor(coupons.coupon.timerTextColor))
        timerDay.setTextColor(Color.parseColor(coupons.coupon.timerTextColor))
        itemWalletBinding.timerMinutesTextView.setTextColor(Color.parseColor(coupons.coupon.timerTextColor))
        itemWalletBinding.timerEndsInTextView.setTextColor(Color.parseColor(coupons.coupon.timerTextColor))
        itemWalletBinding.timersDaysTextView.setTextColor(Color.parseColor(coupons.coupon.timerTextColor))
        itemWalletBinding.timerHoursTextView.setTextColor(Color.parseColor(coupons.coupon.timerTextColor))
        timerBackground.visible()
        // Unlike bind, this passes the expiry to updateCountdownViews without any null or blank
        // check.
        updateCountdownViews(
            timerDay,
            timerHours,
            timerMinutes,
            timerBackground,
            currentDateStr,
            coupons.expiryDate
        )

        if (coupons.status == "used") {
            timerBackground.gone()
            expiredContainer.visible()
            expiredText.text = itemView.context.getString(R.string.usedCoupon)
        } else if (coupons.status == "expired") {
            timerBackground.gone()
            expiredContainer.visible()
            // Expired offers show the offer-specific finished text, where bind uses the coupon
            // one.
            expiredText.text = offerFinishedText
        } else {
            timerBackground.visible()
            expiredContainer.gone()
        }

    }
}
