/*
 * Shows invoice receipts in a list with one InvoiceViewHolder per row. Each row gets a click
 * callback that receives the invoice number, plus a flag that chooses the currency label.
 */
package invoice

import adapters.BaseListAdapter
import android.view.LayoutInflater
import android.view.View
import app.binding.InvoiceItemBinding
import com.jalnonix.main.R
import api.model.Invoice

class InvoiceAdapter(private val uaeCurrency: Boolean) :
    BaseListAdapter<Invoice.Receipts, BaseListAdapter.BaseViewHolder<*>>() {

    /**
     * Must be set through setInvoiceClickListener before the first row is created, otherwise
     * reading it in createViewHolder throws.
     */
    private lateinit var invoiceClick: (Long) -> Unit

    private lateinit var itemInvoiceBinding: InvoiceItemBinding
    public override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        itemInvoiceBinding= InvoiceItemBinding.inflate(LayoutInflater.from(itemView.context))
        itemInvoiceBinding=InvoiceItemBinding.bind(itemView)
        return InvoiceViewHolder(
            itemView,
            invoiceClick,
            uaeCurrency,itemInvoiceBinding
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as InvoiceViewHolder).bindInvoice(items[position])
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.item_invoice
    }

    /**
     * Appends to the current items rather than replacing them, so repeated calls accumulate pages
     * of receipts.
     */
    fun addItems(newItems: List<Invoice.Receipts>) {
        this.items.addAll(newItems)
    }

    fun setInvoiceClickListener(invoiceClick: (invoiceNumber: Long) -> Unit) {
        this.invoiceClick = invoiceClick
    }
}
