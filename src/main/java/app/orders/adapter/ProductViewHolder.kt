/*
 * Renders one product line of an order's details: either a prescription item, which may carry a
 * replacement, or a webstore line. The holder resolves its currency label once from the region
 * flag. Each bind method then fills in the title, SKU, image, unit price and line total, and shows
 * or hides the replacement views to match.
 */
package app.orders.adapter

import adapters.BaseListAdapter
import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import api.model.ErxOrderDetails
import api.model.WebStoreOrderDetails
import app.binding.ItemProductDetailsBinding
import app.common.AppUtils.setCurrencyTextPlain
import app.core.ui.gone
import app.core.ui.loadImageWithAuth
import app.core.ui.visible
import com.jalnonix.main.R
import java.util.Locale

class ProductViewHolder(
    itemView: View,
    itemProductDetailsBinding: ItemProductDetailsBinding,
    isUaeUser: Boolean
) : BaseListAdapter.BaseViewHolder<ItemProductDetailsBinding>(itemView) {
    private val titleText: TextView = itemProductDetailsBinding.orderDetailItemMainTitle
    private val skuText: TextView = itemProductDetailsBinding.orderDetailItemSkuValue
    private val priceText: TextView = itemProductDetailsBinding.orderDetailItemPriceValue
    private val qtyText: TextView = itemProductDetailsBinding.orderDetailItemQtyValue
    private val totalText: TextView = itemProductDetailsBinding.orderDetailItemTotalValue
    private val totalQtyText: TextView = itemProductDetailsBinding.orderDetailItemTotalQtyText
    private val replacedTitle: TextView = itemProductDetailsBinding.orderDetailItemReplacedTitle

    private val mainImage: AppCompatImageView = itemProductDetailsBinding.orderDetailItemMainImage
    private val replacedImage: AppCompatImageView = itemProductDetailsBinding.orderDetailItemReplacedImage

    /**
     * Chosen at construction, so a holder keeps one currency label for its whole life.
     */
    private val currencyText: String = if (isUaeUser) {
        itemView.context.getString(R.string.uae_currency)
    } else {
        itemView.context.getString(R.string.currencyInShort)
    }

    @SuppressLint("DefaultLocale")
    fun bindErxProduct(item: ErxOrderDetails.Items) {

        // The quantity and the line total use the available count, not the requested one. The
        // summary shows both counts, so 2 available of 3 requested reads "2/3".
        qtyText.text = item.available.toString()
        totalQtyText.text = String.format("%d/%d", item.available, item.requested, Locale.ENGLISH)

        // With no replacement, the ordered item fills the main views and the replacement views are
        // hidden.
        if (item.replacement == null) {
            replacedImage.gone()
            replacedTitle.gone()
            titleText.text = item.item.name
            mainImage.loadImageWithAuth(
                "https://di.shotfarm.com/img/10677?qlt=100&sqr=400&src=${item.item.reference}_0.jpg"
            )
            skuText.text = item.item.reference
            priceText.setCurrencyTextPlain(item.item.price, currencyText)

            val price = item.item.price
            // The line total is the available count times the unit price, so 3 at 4.5 gives 13.5.
            totalText.setCurrencyTextPlain(item.available.times(price), currencyText)
        } else {
            // With a replacement, the main image, title, SKU and prices come from the replacement,
            // while the replaced image and title show the ordered item.
            replacedImage.visible()
            replacedTitle.visible()
            mainImage.loadImageWithAuth(
                "https://di.shotfarm.com/img/10677?qlt=100&sqr=400&src=${item.replacement.reference}_0.jpg"
            )
            replacedImage.loadImageWithAuth(
                "https://di.shotfarm.com/img/10677?qlt=100&sqr=400&src=${item.item.reference}_0.jpg"
            )
            // The originally ordered item is shown struck through next to its replacement
            replacedTitle.text = item.item.name
            // The or keeps the view's existing paint flags and adds strike-through.
            replacedTitle.paintFlags = replacedTitle.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            titleText.text = item.replacement.name
            skuText.text = item.replacement.reference

            priceText.setCurrencyTextPlain(item.replacement.price, currencyText)
            val price = item.replacement.price
            totalText.setCurrencyTextPlain(item.available.times(price), currencyText)
        }
    }

    /**
     * Webstore lines carry no replacement, so those views are hidden. The line id serves as both
     * the SKU and the image key.
     */
    fun bindWebstoreProduct(item: WebStoreOrderDetails.Line) {
        replacedImage.gone()
        replacedTitle.gone()
        titleText.text = item.itemDescription
        mainImage.loadImageWithAuth(
            "https://di.shotfarm.com/img/10677?qlt=100&sqr=400&src=${item.id}_0.jpg"
        )
        skuText.text = item.id

        priceText.setCurrencyTextPlain(item.itemUnitPrice, currencyText)

        val price = item.itemUnitPrice

        // The total is quantity times unit price, so 2 at 10.0 gives 20.0.
        totalText.setCurrencyTextPlain((item.quantity * price), currencyText)
    }
}
