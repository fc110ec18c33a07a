/*
 * Shows order progress entries. Each bind builds a new ProgressCardAdapter, fills it with the
 * given list and attaches it to the RecyclerView.
 */
package app.home.cards

import adapter.ProgressCardAdapter
import adapters.BaseListAdapter
import androidx.recyclerview.widget.RecyclerView
import api.model.OrderProgress
import app.binding.CardOrderProgressBinding

class OrderProgressViewHolder(
    cardOrderProgressBinding: CardOrderProgressBinding
) : BaseListAdapter.BaseViewHolder<CardOrderProgressBinding>(cardOrderProgressBinding.root){
    private val progressList: RecyclerView = cardOrderProgressBinding.itemProgressCardList

    /**
     * The previous adapter is replaced rather than updated.
     */
    fun bind(orderProgressItems: List<OrderProgress>) {
        val progressCardAdapter = ProgressCardAdapter()
        progressCardAdapter.addItems(orderProgressItems)
        progressList.adapter = progressCardAdapter
    }

}
