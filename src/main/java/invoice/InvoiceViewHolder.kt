package invoice

import adapters.BaseListAdapter
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.binding.InvoiceItemBinding
import com.jalnonix.main.R
import common.setCurrencyTextPlain
import common.setShortDate
import api.model.Invoice
import java.util.Locale

class InvoiceViewHolder(
    itemView: View,
    private val invoiceClicked: (invoiceNumber: Long) -> Unit,
    private val uaeCurrency: Boolean,itemInvoiceBinding:InvoiceItemBinding
) :
    BaseListAdapter.BaseViewHolder<InvoiceItemBinding>(itemView) {

    private val quantityView:TextView=itemInvoiceBinding.itemTransactionQtyValue
    private val dateView:TextView=itemInvoiceBinding.itemTransactionDateValue
    private val invoiceNumberView:TextView=itemInvoiceBinding.itemTransactionInvoiceNumber
    private val priceView:TextView=itemInvoiceBinding.itemTransactionPriceValue
    private val pointsView:TextView=itemInvoiceBinding.itemTransactionPointsValue
    private val currencyView:AppCompatTextView=itemInvoiceBinding.itemTransactionPriceCurrencyTv


    fun bindInvoice(invoice: Invoice.Receipt) {
        // A fixed en-US locale keeps the decimal point a "." on every device, always with two
        // places, so 12.5 shows as "12.50".
        val pointsStr = String.format(Locale("en", "US"), "%.2f", invoice.value)
        setShortDate(dateView, invoice.date)
        quantityView.text = invoice.qty.toString()
        invoiceNumberView.text = invoice.invoiceNo.toString()
        priceView.text = pointsStr
        // The currency label depends only on the flag the adapter was built with.
        currencyView.text =
            if (uaeCurrency) itemView.context.getString(R.string.uae_currency) else itemView.context.getString(
                R.string.currencyInShort
            )
        pointsView.setCurrencyTextPlain(invoice.points)

        // The listener is replaced on every bind, so a recycled row reports the invoice it
        // currently shows, not an earlier one.
        itemView.setOnClickListener {
            invoiceClicked(invoice.invoiceNo.toLong())
        }
    }
}
