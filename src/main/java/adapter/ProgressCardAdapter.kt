/*
 * Shows order progress entries in a single card layout. Each inflated view is wrapped in a
 * ProgressCardViewHolder, and onBindViewHolder passes it the OrderProgress at that position.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import adapters.BaseListAdapter
import app.binding.ProgressCardBinding
import app.home.cards2.ProgressCardViewHolder
import com.jalnonix.main.R
import api.model.OrderProgress

class ProgressCardAdapter :BaseListAdapter<OrderProgress, BaseListAdapter.BaseViewHolder<*>>(){
    /**
     * Reassigned on every row creation, so it refers to the latest row only.
     */
    lateinit var itemProgressCardBinding: ProgressCardBinding

    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        itemProgressCardBinding = ProgressCardBinding.inflate(LayoutInflater.from(itemView.context))
        itemProgressCardBinding = ProgressCardBinding.bind(itemView)
        return ProgressCardViewHolder(itemView,itemProgressCardBinding )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as ProgressCardViewHolder).bind(items[position])
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.item_progress_card
    }

    /**
     * Appends with no change notification, so the caller has to refresh the list.
     */
    fun addItems(newItems: List<OrderProgress>) {
        this.items.addAll(newItems)
    }
}
