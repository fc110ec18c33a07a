/*
 * Fills wallet coupon list rows, choosing from each coupon's status which label, shop button,
 * barcode and date to show. The adapter holds two click callbacks and a region flag set by its
 * owner. Each view holder reads these when it binds, so changing them affects only rows bound
 * afterwards. Every bind first restores the image's rounded bottom corners, and the branches that
 * show a barcode then flatten them. This keeps recycled rows from carrying square corners over
 * from an earlier coupon.
 */
package app.wallet.ui

import android.view.LayoutInflater
import android.view.View
import adapters.BaseListAdapter
import api.model.WalletCoupon
import api.model.WalletCoupons
import app.banner.DimensionUtils
import app.binding.MyCouponItemBinding
import app.common.AppUtils
import app.core.ui.AmountFormatter
import app.core.ui.convertDateFormat
import app.core.ui.gone
import app.core.ui.invisible
import app.core.ui.loadImage
import app.core.ui.visible
import com.jalnonix.main.R
import java.util.concurrent.TimeUnit

/**
 * Rows use the item_my_coupon layout, and each row holds the WalletCoupon at its position in the
 * base class's items list.
 */
internal class CouponAdapter : BaseListAdapter<WalletCoupon, BaseListAdapter.BaseViewHolder<*>>() {

    /**
     * This field is overwritten on every createViewHolder call, so it only refers to the most
     * recently created row. Each holder keeps its own binding.
     */
    private lateinit var itemMyCouponBinding: MyCouponItemBinding

    /**
     * Called with no arguments when any row's shop button is tapped. While it is null, taps do
     * nothing.
     */
    var shopClickListener: (() -> Unit)? = null

    /**
     * Receives the tapped row's coupon when its barcode area is clicked.
     */
    var couponClickListener: ((WalletCoupon) -> Unit)? = null

    /**
     * Chooses the UAE or KSA wording for the coupon value text, checked on each bind.
     */
    var isUae: Boolean = false

    override fun createViewHolder(itemView: View, viewType: Int): BaseListAdapter.BaseViewHolder<*> {
        itemMyCouponBinding = MyCouponItemBinding.inflate(LayoutInflater.from(itemView.context))
        // Binds to the passed itemView, so the holder's binding points at the views actually shown
        // in this row.
        itemMyCouponBinding = MyCouponItemBinding.bind(itemView)
        return CouponViewHolder(itemView, itemMyCouponBinding)
    }

    /**
     * The cast holds because createViewHolder only ever builds CouponViewHolder.
     */
    override fun onBindViewHolder(holder: BaseListAdapter.BaseViewHolder<*>, position: Int) {
        (holder as CouponViewHolder).bind(items[position])
    }

    /**
     * Replaces the contents in place: clear then addAll, so passing an empty list empties the
     * adapter.
     */
    fun updateItems(newItems: List<WalletCoupon>) {
        this.items.clear()
        this.items.addAll(newItems)
    }

    override fun getItemLayoutRes(viewType: Int) = R.layout.item_my_coupon

    inner class CouponViewHolder(itemView: View, val itemMyCouponBinding: MyCouponItemBinding) :
        BaseListAdapter.BaseViewHolder<MyCouponItemBinding>(itemView) {
        fun bind(walletCoupon: WalletCoupon) {
            itemMyCouponBinding.couponIV.loadImage(walletCoupon.coupon.image, R.color.darkGray)
            // Rounds the bottom corners to 14dp on every bind, undoing any flattening a recycled
            // row received from a barcode branch.
            itemMyCouponBinding.couponIV.shapeAppearanceModel = itemMyCouponBinding.couponIV.shapeAppearanceModel.toBuilder()
                .setBottomRightCornerSize(DimensionUtils.dpToPx(14, itemView.context).toFloat())
                .setBottomLeftCornerSize(DimensionUtils.dpToPx(14, itemView.context).toFloat())
                .build()
            // Status is matched by its string value. A status other than available, used or
            // expired leaves the label, shop button, barcode and expiry views as the row's
            // previous bind set them.
            if (walletCoupon.status == WalletCoupons.CouponStatus.AVAILABLE.value) {
                // The four online/in-store combinations work like this. Online only shows a label
                // and the shop button but no barcode. In store only shows a label and the barcode
                // but no shop button. Both shows the shop button and barcode with the label
                // hidden. Neither hides all three.
                val isOnline = AmountFormatter.isTrue(walletCoupon.coupon.canUseOnline)
                val isInStore = AmountFormatter.isTrue(walletCoupon.coupon.canUseOffline)
                if (isOnline && !isInStore) {
                    itemMyCouponBinding.availabilityTV.text = itemView.context.getString(R.string.online_only)
                    itemMyCouponBinding.availabilityTV.visible()
                    // "clinic" matches CouponCategory.JALNONIX_CARE_CLINIC.value.
                    if (walletCoupon.coupon.filterType != "clinic") {
                        itemMyCouponBinding.shopBtn.visible()
                    }
                    itemMyCouponBinding.barcodeContainer.gone()
                } else if (isInStore && !isOnline) {
                    itemMyCouponBinding.availabilityTV.text = itemView.context.getString(R.string.in_store_only)
                    itemMyCouponBinding.availabilityTV.visible()
                    itemMyCouponBinding.shopBtn.gone()
                    itemMyCouponBinding.barcodeContainer.visible()
                    // A null coupon number renders a barcode from an empty string.
                    AppUtils.renderBarcode(itemMyCouponBinding.barcodeIV, walletCoupon.number ?: "", com.google.zxing.BarcodeFormat.CODE_128)
                    // The bottom corners go square whenever the barcode container is visible.
                    itemMyCouponBinding.couponIV.shapeAppearanceModel = itemMyCouponBinding.couponIV.shapeAppearanceModel.toBuilder()
                        .setBottomRightCornerSize(0f)
                        .setBottomLeftCornerSize(0f)
                        .build()
                } else if (isOnline && isInStore) {
                    itemMyCouponBinding.shopBtn.visible()
                    // Invisible keeps the label's space in the layout, whereas gone would remove
                    // it.
                    itemMyCouponBinding.availabilityTV.invisible()
                    itemMyCouponBinding.barcodeContainer.visible()
                    AppUtils.renderBarcode(itemMyCouponBinding.barcodeIV, walletCoupon.number ?: "", com.google.zxing.BarcodeFormat.CODE_128)
                    itemMyCouponBinding.couponIV.shapeAppearanceModel = itemMyCouponBinding.couponIV.shapeAppearanceModel.toBuilder()
                        .setBottomRightCornerSize(0f)
                        .setBottomLeftCornerSize(0f)
                        .build()
                } else {
                    itemMyCouponBinding.availabilityTV.invisible()
                    itemMyCouponBinding.shopBtn.gone()
                    itemMyCouponBinding.barcodeContainer.gone()
                }
                // Returns the amount and the unit left until expiry, parsed with the given
                // pattern. A null expiry is passed as an empty string. For example, 3 with DAYS
                // selects the days text with "3".
                val (remainingTime, unit) = AppUtils.getTimeUntil(walletCoupon.expiryDate ?: "", "yyyy-MM-dd HH:mm:ss")
                // Zero or negative remaining time means the coupon has expired by the clock, so
                // the expiry text is hidden.
                if (remainingTime > 0) {
                    itemMyCouponBinding.expireInTV.visible()
                    when (unit) {
                        TimeUnit.DAYS -> itemMyCouponBinding.expireInTV.text = itemView.context.getString(
                            R.string.wallet_coupon_expire_in_days,
                            remainingTime.toString()
                        )

                        TimeUnit.HOURS -> itemMyCouponBinding.expireInTV.text = itemView.context.getString(
                            R.string.wallet_coupon_expire_in_hours,
                            remainingTime.toString()
                        )

                        TimeUnit.MINUTES -> itemMyCouponBinding.expireInTV.text = itemView.context.getString(
                            R.string.wallet_coupon_expire_in_minutes,
                            remainingTime.toString()
                        )

                        else -> {
                            itemMyCouponBinding.expireInTV.gone()
                        }
                    }
                } else {
                    itemMyCouponBinding.expireInTV.gone()
                }
            } else if (walletCoupon.status == WalletCoupons.CouponStatus.USED.value) {
                itemMyCouponBinding.availabilityTV.text = itemView.context.getString(R.string.wallet_used)
                itemMyCouponBinding.availabilityTV.visible()
                itemMyCouponBinding.shopBtn.gone()
                itemMyCouponBinding.barcodeContainer.gone()
                // Reformats the used time from yyyy-MM-dd HH:mm:ss into day-month-year form for
                // display.
                val extractDate = walletCoupon.usedAt?.let {
                    it.convertDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        "dd-MM-yyyy"
                    )
                }
                // A missing usedAt or a blank conversion result hides the date line instead of
                // showing empty text.
                if (extractDate.isNullOrBlank()) {
                    itemMyCouponBinding.expireInTV.gone()
                } else {
                    itemMyCouponBinding.expireInTV.visible()
                    itemMyCouponBinding.expireInTV.text = extractDate
                }
            } else if (walletCoupon.status == WalletCoupons.CouponStatus.EXPIRED.value) {
                itemMyCouponBinding.availabilityTV.text = itemView.context.getString(R.string.wallet_expired)
                itemMyCouponBinding.availabilityTV.visible()
                itemMyCouponBinding.shopBtn.gone()
                itemMyCouponBinding.barcodeContainer.gone()
                // Expired coupons show their expiry date, reformatted the same way and hidden on
                // null or blank.
                val extractDate = walletCoupon.expiryDate?.let {
                    it.convertDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        "dd-MM-yyyy"
                    )
                }
                if (extractDate.isNullOrBlank()) {
                    itemMyCouponBinding.expireInTV.gone()
                } else {
                    itemMyCouponBinding.expireInTV.visible()
                    itemMyCouponBinding.expireInTV.text = extractDate
                }
            }
            // The value text is set for every status, whichever branch ran above.
            val scanText = if (isUae) {
                itemView.context.getString(
                    R.string.scan_total_products_uae,
                    walletCoupon.coupon.value.toString()
                )
            } else {
                itemView.context.getString(
                    R.string.scan_total_products_ksa,
                    walletCoupon.coupon.value.toString()
                )
            }
            itemMyCouponBinding.couponeValueTV.text = scanText
            // Listeners are reattached on every bind. The barcode click captures this bind's
            // coupon, so a recycled row reports the coupon it currently shows.
            itemMyCouponBinding.shopBtn.setOnClickListener {
                shopClickListener?.invoke()
            }
            itemMyCouponBinding.barcodeContainer.setOnClickListener {
                couponClickListener?.invoke(walletCoupon)
            }
        }
    }
}
