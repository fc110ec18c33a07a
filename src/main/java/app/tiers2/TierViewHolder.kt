/*
 * Row holder for tier lists. bind loads the tier image with Glide and fills the name and
 * description views taken from the binding at construction.
 */
package app.tiers2

import adapters.BaseListAdapter
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.binding.CouponItemBinding
import com.bumptech.glide.Glide
import com.jalnonix.main.data.model.LanvelorTiersItem

class TierViewHolder(itemView: View, itemTiersViewBinding: CouponItemBinding) :
        BaseListAdapter.BaseViewHolder<CouponItemBinding>(itemView) {

    private val couponImage: AppCompatImageView = itemTiersViewBinding.couponImage
    private val couponNameView: AppCompatTextView = itemTiersViewBinding.couponName
    private val couponDescriptionView: AppCompatTextView = itemTiersViewBinding.couponDescription

    fun bind(item: LanvelorTiersItem) {
        Glide.with(itemView.context).load(item.image).into(couponImage)
        // Shows title and multiplier joined by a dash, e.g. title Gold and multiplier 2 give "Gold
        // - 2".
        couponNameView.text = String.format("%s - %s", item.title, item.multiplier)
        couponDescriptionView.text = item.description
    }
}
