/*
 * Lists coupons as offer cards, building an OfferViewHolder per row that shares the one redeem
 * callback. setRedeemCallback must run before the first row is created, because createViewHolder
 * reads the lateinit field.
 */
package offers2

import android.view.LayoutInflater
import android.view.View
import adapters.BaseListAdapter
import app.binding.OfferCardBinding
import com.jalnonix.main.R
import com.jalnonix.main.data.model.Coupons

class OffersAdapter : BaseListAdapter<Coupons, BaseListAdapter.BaseViewHolder<*>>() {
    private lateinit var redeemCallback: (Coupons) -> Unit
    /**
     * Holds only the binding of the most recently created holder.
     */
    private lateinit var itemOffersCardBinding: OfferCardBinding

    override fun createViewHolder(itemView: View, viewType: Int): BaseListAdapter.BaseViewHolder<*> {
        itemOffersCardBinding = OfferCardBinding.inflate(LayoutInflater.from(itemView.context))
        itemOffersCardBinding = OfferCardBinding.bind(itemView)
        return OfferViewHolder(itemView, redeemCallback, itemOffersCardBinding)
    }

    override fun onBindViewHolder(holder: BaseListAdapter.BaseViewHolder<*>, position: Int) {
        (holder as OfferViewHolder).bind(items[position])
    }

    override fun getItemLayoutRes(viewType: Int) = R.layout.item_offers_card

    /**
     * Appends to the base list without clearing it, so adding the same coupons twice shows them
     * twice.
     */
    fun addItems(newItems: List<Coupons>) {
        items.addAll(newItems)
    }

    fun setRedeemCallback(redeemCallback: (Coupons) -> Unit) {
        this.redeemCallback = redeemCallback
    }
}
