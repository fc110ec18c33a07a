/*
 * Shows a list of failed coupons, reusing the non-barcoded coupon layout and CouponViewHolder.
 * Each created row gets a holder bound to that row's view. Each bind calls the holder's bind
 * method with the coupon at that position. Callers append coupons through addItems.
 */
package coupon

import adapters.BaseListAdapter
import adapters.BaseListAdapter.BaseViewHolder
import android.view.LayoutInflater
import android.view.View
import app.benefits.RedeemResultResponse.Items.Failed
import app.binding.ItemCouponNonBarcodedBinding
import com.jalnonix.main.R

class NonBarcodedCouponAdapter :
    BaseListAdapter<Failed, BaseViewHolder<*>>() {


    /**
     * Holds only the binding of the last created row, because each createViewHolder call
     * overwrites it.
     */
    lateinit var itemCouponNonBarcodedBinding: ItemCouponNonBarcodedBinding
    /**
     * The cast holds because createViewHolder returns only CouponViewHolder instances.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int,) = (holder as CouponViewHolder).bind(items[position])
    override fun createViewHolder(itemView: View, position: Int):
            BaseViewHolder<*> {

        itemCouponNonBarcodedBinding = ItemCouponNonBarcodedBinding.inflate(LayoutInflater.from(itemView.context))

        // Binding to itemView makes the holder's views refer to this row.
        itemCouponNonBarcodedBinding = ItemCouponNonBarcodedBinding.bind(itemView)
        return CouponViewHolder(itemView,itemCouponNonBarcodedBinding)
    }

    /**
     * Every position uses the same layout.
     */
    override fun getItemLayoutRes(position: Int): Int = R.layout.item_coupon_non_barcoded


    /**
     * Appends in list order, and duplicates are kept.
     */
    fun addItems(newItems: List<Failed>) {
        this.items.addAll(newItems)
    }
}
