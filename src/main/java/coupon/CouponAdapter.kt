/*
 * Shows a list of available coupons, one row per coupon, using a single non-barcoded coupon
 * layout. Each new row gets its own CouponViewHolder built from that row's binding, and each bind
 * passes the coupon at that position to bindRange. Callers append coupons through addItems.
 */
package coupon

import adapters.BaseListAdapter
import adapters.BaseListAdapter.BaseViewHolder
import android.view.LayoutInflater
import android.view.View
import app.benefits.RedeemResultResponse.Items.Available
import app.binding.ItemCouponNonBarcodedBinding
import com.jalnonix.main.R

class CouponAdapter :
    BaseListAdapter<Available, BaseViewHolder<*>>() {


    /**
     * Only the binding of the most recently created row is kept here, because every
     * createViewHolder call replaces it.
     */
    lateinit var itemCouponNonBarcodedBinding: ItemCouponNonBarcodedBinding
    /**
     * The cast holds because createViewHolder returns only CouponViewHolder instances.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int,) = (holder as CouponViewHolder).bindRange(items[position])
    override fun createViewHolder(itemView: View, position: Int):
            BaseViewHolder<*> {


        itemCouponNonBarcodedBinding = ItemCouponNonBarcodedBinding.inflate(LayoutInflater.from(itemView.context))

        // Binding to the given itemView ties the holder's views to this row rather than to a
        // separate inflated copy.
        itemCouponNonBarcodedBinding = ItemCouponNonBarcodedBinding.bind(itemView)


        return CouponViewHolder(itemView,itemCouponNonBarcodedBinding)
    }

    /**
     * Every position uses this same layout.
     */
    override fun getItemLayoutRes(position: Int): Int = R.layout.item_coupon_non_barcoded


    /**
     * New coupons go after the existing ones, in list order, and duplicates are kept.
     */
    fun addItems(newItems: List<Available>) {
        this.items.addAll(newItems)
    }
}
