/*
 * Shows slider items, creating a WeltaTraViewHolder from each row's binding and binding the item
 * at that row's position into it.
 */
package weltatra

import android.view.LayoutInflater
import android.view.View
import app.binding.ItemEzWeltaTraBinding
import adapters.BaseListAdapter
import api.model.SliderItem
import com.jalnonix.main.R

class WeltaTraAdapter : BaseListAdapter<SliderItem, BaseListAdapter.BaseViewHolder<*>>() {
    /**
     * Public and reassigned for every created holder, so it points only at the latest row's
     * binding.
     */
    lateinit var itemEzWeltaTraBinding: ItemEzWeltaTraBinding

    override fun createViewHolder(itemView: View, viewType: Int): BaseListAdapter.BaseViewHolder<*> {
        itemEzWeltaTraBinding = ItemEzWeltaTraBinding.inflate(LayoutInflater.from(itemView.context))
        itemEzWeltaTraBinding = ItemEzWeltaTraBinding.bind(itemView)
        return WeltaTraViewHolder(itemView, itemEzWeltaTraBinding)
    }

    override fun onBindViewHolder(holder: BaseListAdapter.BaseViewHolder<*>, position: Int) {
        (holder as WeltaTraViewHolder).bind(items[position])
    }

    override fun getItemLayoutRes(viewType: Int) = R.layout.item_ez_pill_slider

    /**
     * Appends without clearing, so earlier items stay in place.
     */
    fun addItems(newItems: List<SliderItem>) {
        items.addAll(newItems)
    }
}
