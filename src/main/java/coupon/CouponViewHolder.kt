/*
 * Fills one coupon row with an image, a background colour and a value label, for either an
 * available or a failed coupon. It reads the image, colour, type and value fields from the coupon.
 * A "percent" coupon shows its value with a percent sign and hides the secondary text. Any other
 * type shows the bare value with a points label. The views are looked up once from the binding at
 * construction, and both bind methods reuse them.
 */
package coupon

import adapters.BaseListAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import app.benefits.RedeemResultResponse.Items.Available
import app.benefits.RedeemResultResponse.Items.Failed
import app.binding.ItemCouponNonBarcodedBinding
import app.core.ui.invisible
import app.core.ui.loadImage
import app.core.ui.visible
import com.jalnonix.main.R

class CouponViewHolder(itemView: View,itemCouponNonBarcodedBinding: ItemCouponNonBarcodedBinding)
    : BaseListAdapter.BaseViewHolder<ItemCouponNonBarcodedBinding>(itemView) {

    /**
     * Every view field is read from the binding once, so each bind only updates existing views.
     */
    val cellView = itemCouponNonBarcodedBinding.itemCouponNonBarCodedCell

    val imageView = itemCouponNonBarcodedBinding.itemCouponsNonBarCodedImage



    val pointsView = itemCouponNonBarcodedBinding.itemCouponsPointsValue

    val descriptionView = itemCouponNonBarcodedBinding.secondaryText



    /**
     * Both branches set the label text and the description visibility, so the result doesn't
     * depend on what the row showed before.
     */
    @SuppressLint("SetTextI18n")
    fun bindRange(coupon: Available)
    {
        imageView.loadImage(coupon.coupon.image)
        // Color.parseColor throws IllegalArgumentException if the coupon's colour string can't be
        // parsed.
        this@CouponViewHolder.cellView.setBackgroundColor(Color.parseColor(coupon.coupon.color))

        // The type must match "percent" exactly, case included. For example, value "15" becomes
        // "15 %".
        if(coupon.coupon.type == "percent"){
            this.pointsView.text = coupon.coupon.value + " %"
            descriptionView.invisible()
        }
        else{
            this.pointsView.text = coupon.coupon.value
            descriptionView.visible()
            descriptionView.text = itemView.context.getString(R.string.pointsStr)
        }


    }

    /**
     * Mirrors bindRange for failed coupons, with the same colour, percent and points rules.
     */
    @SuppressLint("SetTextI18n")
    fun bind(coupon: Failed)
    {

        imageView.loadImage(coupon.coupon.image)
        cellView.setBackgroundColor(Color.parseColor(coupon.coupon.color))

        // Any type other than exactly "percent" falls to the points branch.
        if(coupon.coupon.type == "percent"){
            pointsView.text = coupon.coupon.value + " %"
            descriptionView.invisible()
        }
        else{
            pointsView.text = coupon.coupon.value
            descriptionView.visible()
            descriptionView.text = itemView.context.getString(R.string.pointsStr)
        }


    }


}
