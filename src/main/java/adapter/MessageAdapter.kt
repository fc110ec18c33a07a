/*
 * Shows messages in a single row layout, painting each with the text color given at construction.
 * Each inflated view becomes a MessageViewHolder that receives the message and the color when
 * bound.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import adapters.BaseListAdapter
import app.home.cards2.MessageViewHolder
import app.binding.ItemMessageBinding
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse

class MessageAdapter(private val textColor: String) :
    BaseListAdapter<CardsResponse.Messages, BaseListAdapter.BaseViewHolder<*>>() {

    lateinit var itemMessageAdapterBinding: ItemMessageBinding

    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        itemMessageAdapterBinding = ItemMessageBinding.inflate(LayoutInflater.from(itemView.context))
        itemMessageAdapterBinding = ItemMessageBinding.bind(itemView)
        return MessageViewHolder(itemView, itemMessageAdapterBinding)
    }

    /**
     * getItemCount equals items.size, so the modulo leaves the position unchanged. An empty list
     * yields no rows, so it never divides by zero.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as MessageViewHolder).bind(items[position % items.size], textColor)
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.item_message_adapter
    }
    /**
     * Returns the plain list size, so there is exactly one row per message.
     */
    override fun getItemCount(): Int {
        return items.size
    }
    /**
     * Appends without notifying; the caller must refresh the list.
     */
    fun addItems(newItems: List<CardsResponse.Messages>) {
        this.items.addAll(newItems)
    }
}
