/*
 * Shows one invoice product row: the four text views are read from the binding once at
 * construction, and bind fills them each time the row displays a product, picking the localized
 * name and showing price, points and quantity as text.
 */
package app.invoice

import android.view.View
import adapters.BaseListAdapter.BaseViewHolder
import api.model.InvoiceDetails
import app.binding.InvoiceProductBinding
import app.common.LocaleHelper

class InvoiceProductViewHolder(itemView: View, itemInvoiceProductBinding: InvoiceProductBinding) :
    BaseViewHolder<InvoiceProductBinding>(itemView) {

    private val nameText = itemInvoiceProductBinding.invoiceProductsName
    private val priceText = itemInvoiceProductBinding.invoiceProductPrice
    private val pointsText = itemInvoiceProductBinding.invoiceProductsPoints
    private val quantityText = itemInvoiceProductBinding.invoiceProductQuantity

    /**
     * Bind each invoice product object
     * @param products item to bind
     */
    fun bind(products: InvoiceDetails.InvoiceReceipt.Products) {
        // assign name based on language
        if (LocaleHelper.getLanguage(itemView.context) == "ar") {
            // Any language other than "ar" falls back to the English description.
            nameText.text = products.descAr
        } else {
            nameText.text = products.descEn
        }

        // assign other data
        priceText.text = products.value.toString()
        pointsText.text = products.points.toString()
        quantityText.text = products.qty.toString()
    }

}
