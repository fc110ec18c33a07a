/*
 * Shows request items in a list, all with the same row layout, and binds each position's request
 * into a RequestViewHolder built over the row view.
 */
package app.requests

import adapters.BaseListAdapter
import adapters.BaseListAdapter.BaseViewHolder
import android.view.LayoutInflater
import android.view.View
import app.benefits.RetroClaimRequestsResponse
import app.binding.ViewRequestItemBinding
import com.jalnonix.main.R

class RequestsAdapter : BaseListAdapter<RetroClaimRequestsResponse.Request, BaseViewHolder<*>>() {

    override fun getItemLayoutRes(position: Int): Int = R.layout.view_request_item

    /**
     * Overwritten on every createViewHolder call, so it refers only to the most recently created
     * holder's binding.
     */
    lateinit var viewRequestItemBinding: ViewRequestItemBinding

    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        viewRequestItemBinding = ViewRequestItemBinding.inflate(LayoutInflater.from(itemView.context))
        // Binding to itemView ties the holder's text views to the row view the list will actually
        // display.
        viewRequestItemBinding = ViewRequestItemBinding.bind(itemView)
        return RequestViewHolder(itemView, viewRequestItemBinding)
    }

    /**
     * The cast holds because createViewHolder only ever returns RequestViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as RequestViewHolder).bindRequest(items[position])
    }

    /**
     * Replaces the stored items in place, keeping the new list's order; an empty list clears them.
     */
    fun updateItems(newItems: List<RetroClaimRequestsResponse.Request>) {
        run {
            items.clear()
            items.addAll(newItems)
        }
    }
}
