/*
 * List adapter for tiers. It inflates the tier row layout, wraps each row in a TierViewHolder and
 * binds it to the item at its position.
 */
package app.tiers2

import adapters.BaseListAdapter
import android.view.View
import app.binding.CouponItemBinding
import com.jalnonix.main.R
import com.jalnonix.main.data.model.LanvelorTiersItem

class TiersAdapter : BaseListAdapter<LanvelorTiersItem, BaseListAdapter.BaseViewHolder<*>>() {
    /**
     * Overwritten on every holder creation, so it holds the binding of the most recently created
     * row.
     */
    lateinit var itemTiersViewBinding: CouponItemBinding
    override fun getItemLayoutRes(viewType: Int): Int = R.layout.item_tiers_view

    override fun createViewHolder(
            itemView: View,
            viewType: Int
    ): BaseListAdapter.BaseViewHolder<*> {
        itemTiersViewBinding = CouponItemBinding.bind(itemView)
        return TierViewHolder(itemView, itemTiersViewBinding)
    }

    /**
     * The cast holds because this adapter's createViewHolder only returns TierViewHolder.
     */
    override fun onBindViewHolder(
            holder: BaseListAdapter.BaseViewHolder<*>,
            position: Int
    ) {
        (holder as TierViewHolder).bind(items[position])
    }

    fun replaceItems(newItems: List<LanvelorTiersItem>) {
        items.clear()
        items.addAll(newItems)
    }
}
