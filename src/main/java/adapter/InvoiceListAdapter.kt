/*
 * Shows a list of products as invoice rows with a single layout. createViewHolder wraps each
 * inflated view in an InvoiceViewHolder, and onBindViewHolder hands it the product at that
 * position.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import adapters.BaseListAdapter
import app.binding.InvoiceListItemBinding
import app.home.cards2.InvoiceViewHolder
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse

class InvoiceListAdapter: BaseListAdapter<CardsResponse.Products, BaseListAdapter.BaseViewHolder<*>>() {
    /**
     * Overwritten each time a row is created, so it refers to the latest row's binding only.
     */
    lateinit var itemInvoiceListBinding: InvoiceListItemBinding

    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        itemInvoiceListBinding = InvoiceListItemBinding.inflate(LayoutInflater.from(itemView.context))
        itemInvoiceListBinding = InvoiceListItemBinding.bind(itemView)
        return InvoiceViewHolder(itemView, itemInvoiceListBinding)
    }


    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as InvoiceViewHolder).bind(items[position])
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.item_invoice_list
    }
    /**
     * Items are appended with no change notification, so the caller must refresh the list.
     */
    fun addItems(newItems: List<CardsResponse.Products>) {
        this.items.addAll(newItems)
    }
}
