/*
 * Binds one invoice product row, taking the Arabic or English description from the current app
 * language and showing the price and quantity column titles only on the first row.
 */
package app.home.cards2

import android.view.View
import android.widget.TextView
import com.jalnonix.main.data.remote.response.CardsResponse
import adapters.BaseListAdapter
import app.binding.InvoiceListItemBinding
import app.common.LocaleHelper
import app.core.ui.gone
import app.core.ui.visible

class InvoiceViewHolder(itemView: View, itemInvoiceListBinding : InvoiceListItemBinding) : BaseListAdapter.BaseViewHolder<InvoiceListItemBinding>(itemInvoiceListBinding.root){

    val title: TextView = itemInvoiceListBinding.itemInvoiceDetailTitle
    val price: TextView = itemInvoiceListBinding.itemInvoiceDetailPrice
    val quantity: TextView = itemInvoiceListBinding.itemInvoiceDetailsQuantity
    val priceTitle: TextView = itemInvoiceListBinding.priceTitle
    val quantityTitle: TextView = itemInvoiceListBinding.quantityTitle

    fun bind(product: CardsResponse.Products) {

        // Both branches are needed because holders are recycled: a holder that moves away from
        // position 0 must hide the titles again.
        if(layoutPosition == 0){
            priceTitle.visible()
            quantityTitle.visible()
        }else{
            priceTitle.gone()
            quantityTitle.gone()
        }

        // Only a language code equal to ar, ignoring case, selects the Arabic text; every other
        // language gets the English one.
        if (LocaleHelper.getLanguage(itemView.context).equals("ar", true))
            title.text = product.descriptionArabic
        else
            title.text = product.descriptionEnglish
        price.text = product.value.toString()
        quantity.text = product.quantity.toString()
    }
}
