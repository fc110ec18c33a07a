/*
 * Binds one invoice into a transaction card: the date, location, number, points, total value with
 * a currency label, a barcode of the invoice number, and a nested list of its products. The more
 * button runs the constructor callback without passing the invoice. A null invoice binds nothing,
 * so the views and listener from any earlier bind stay in place.
 */
package app.home.cards

import android.annotation.SuppressLint
import android.view.View
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse.Invoice
import adapter.InvoiceListAdapter
import adapters.BaseListAdapter
import app.binding.CardFullTransactionsBinding
import app.common.AppUtils.renderBarcode
import app.common.AppUtils.setPointsText
import app.common.AppUtils.setFormattedDate
import com.google.zxing.BarcodeFormat

class FullTransactionsViewHolder(
    private val itemCallBack: () -> Unit,
    private val isUae: Boolean,
    cardFullTransactionsBinding: CardFullTransactionsBinding
) : BaseListAdapter.BaseViewHolder<CardFullTransactionsBinding>(cardFullTransactionsBinding.root) {

    private val dateView = cardFullTransactionsBinding.invoiceDate
    private val locationView = cardFullTransactionsBinding.location
    private val pointsView = cardFullTransactionsBinding.invoicePoints
    private val invoicePointsValueView = cardFullTransactionsBinding.invoicePointsValue
    private val invoiceBarCodeView = cardFullTransactionsBinding.invoiceBarCode
    private val invoiceNumberView = cardFullTransactionsBinding.invoiceNumber
    private val invoiceListView = cardFullTransactionsBinding.invoiceList
    private val moreButton = cardFullTransactionsBinding.moreButton


    @SuppressLint("SetTextI18n")
    fun bind(invoice: Invoice?) {
        invoice?.let {
            dateView.setFormattedDate(it.date)
            locationView.text = it.location
            invoiceNumberView.text = it.invoiceNo
            setPointsText(pointsView, it.points)
            // The currency label depends on isUae. For example, a totalValue of 150 renders as
            // "150 " followed by the uae_currency or currencyInShort string.
            invoicePointsValueView.text = "${it.totalValue} ${itemView.context.getString(if (isUae) R.string.uae_currency else R.string.currencyInShort)}"
            // Encodes invoiceNo as a CODE_128 barcode into invoiceBarCodeView through
            // renderBarcode.
            renderBarcode(invoiceBarCodeView, it.invoiceNo, BarcodeFormat.CODE_128, 900, 100)
            // A new adapter is created on each bind and holds only this invoice's products.
            val adapter = InvoiceListAdapter()
            adapter.addItems(it.products)
            invoiceListView.adapter = adapter
            moreButton.setOnClickListener { view -> moreClick(view) }
        }
    }

    private fun moreClick(cardView: View) {
        itemCallBack()
    }
}
