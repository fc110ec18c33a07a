/*
 * Fills one invoice row from a receipt: date, quantity, invoice number, two-decimal value,
 * currency label and points. It reports the invoice number as a Long when the row is tapped.
 */
package invoice

import adapters.BaseListAdapter
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.binding.InvoiceItemBinding
import com.jalnonix.main.R
import app.common.AppUtils.setPointsText
import app.common.AppUtils.setShortDate
import api.model.Invoice
import java.util.Locale

class InvoiceViewHolder(
    itemView: View,
    private val invoiceClicked: (invoiceNumber: Long) -> Unit,
    private val uaeCurrency: Boolean,itemInvoiceBinding:InvoiceItemBinding
) :
    BaseListAdapter.BaseViewHolder<InvoiceItemBinding>(itemView) {

    /**
     * Views are taken from the binding once here and reused on every later bind of this holder.
     */
    private val quantityView:TextView=itemInvoiceBinding.quantityValue
    private val dateView:TextView=itemInvoiceBinding.dateValue
    private val invoiceNumberView:TextView=itemInvoiceBinding.invoiceNumber
    private val priceView:TextView=itemInvoiceBinding.priceValue
    private val pointsView:TextView=itemInvoiceBinding.pointsValue
    private val currencyView:AppCompatTextView=itemInvoiceBinding.priceCurrency


    fun bindInvoice(invoice: Invoice.Receipts) {
        // A fixed US locale keeps a dot as the decimal separator on any device. %.2f rounds, so
        // 3.456 becomes "3.46" and 12.5 becomes "12.50".
        val pointsStr = String.format(Locale("en", "US"), "%.2f", invoice.value)
        dateView.setShortDate(invoice.date)
        quantityView.text = invoice.qty.toString()
        invoiceNumberView.text = invoice.invoiceNo.toString()
        priceView.text = pointsStr
        currencyView.text =
            if (uaeCurrency) itemView.context.getString(R.string.uae_currency) else itemView.context.getString(
                R.string.currencyInShort
            )
        setPointsText(pointsView, invoice.points)

        // Set on every bind and replacing the previous listener, so a recycled row reports the
        // invoice it now shows.
        itemView.setOnClickListener {
            invoiceClicked(invoice.invoiceNo.toLong())
        }
    }
}
