package app.invoice

import android.view.LayoutInflater
import android.view.View
import com.jalnonix.main.R
import adapters.BaseListAdapter
import adapters.BaseListAdapter.BaseViewHolder
import api.model.InvoiceDetails
import app.binding.InvoiceProductBinding

/**
 * A subclass of [BaseListAdapter] to handle invoice products
 */
class InvoiceProductAdapter :
    BaseListAdapter<InvoiceDetails.InvoiceReceipt.Products, BaseViewHolder<*>>() {

    /**
     * Overwritten by every createViewHolder call, so it only ever holds the binding of the most
     * recently created row.
     */
    private lateinit var itemInvoiceProductBinding: InvoiceProductBinding

    override fun getItemLayoutRes(viewType: Int): Int = R.layout.item_invoice_product


    /**
     * Create the viewHolder layout for each invoice product item
     */
    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        itemInvoiceProductBinding = InvoiceProductBinding.inflate(LayoutInflater.from(itemView.context))
        // Binding to itemView ties the holder's views to the row the list actually displays.
        itemInvoiceProductBinding = InvoiceProductBinding.bind(itemView)
        return InvoiceProductViewHolder(itemView, itemInvoiceProductBinding)
    }

    /**
     * Bind each invoice product item
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as InvoiceProductViewHolder).bind(items[position])
    }

    /**
     * Add new list of [InvoiceDetails.InvoiceReceipt.Products] object to the [items] list
     * @param newItems new list to add
     */
    fun addItems(newItems: List<InvoiceDetails.InvoiceReceipt.Products>) {
        // Appends after existing entries without removing duplicates; an empty list leaves the
        // contents unchanged.
        items.addAll(newItems)
    }

}
