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
import app.common.setCurrencyTextPlain
import app.core.ui.gone
import app.core.ui.loadImageWithAuth
import app.core.ui.visible
import com.jalnonix.main.R
import java.util.Locale

/**
 * Binds one product line. The currency label is resolved once per holder, since isUaeUser is fixed
 * for the adapter.
 */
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

    private val currencyText: String = if (isUaeUser) {
        itemView.context.getString(R.string.uae_currency)
    } else {
        itemView.context.getString(R.string.currencyInShort)
    }

    @SuppressLint("DefaultLocale")
    fun bindErxProduct(item: ErxOrderDetails.OrderItem) {

        // The x/y text is available out of requested, e.g. 2 supplied of 3 requested shows "2/3".
        qtyText.text = item.available.toString()
        totalQtyText.text = String.format("%d/%d", item.available, item.requested, Locale.ENGLISH)

        // With no replacement, the ordered item fills the main slots. With one, the replacement
        // takes the main image, title, sku and price, and the original moves to the struck-through
        // secondary slots.
        if (item.replacement == null) {
            gone(replacedImage)
            gone(replacedTitle)
            titleText.text = item.item.title
            mainImage.loadImageWithAuth(
                "https://di.shotfarm.com/img/10677?qlt=100&sqr=400&src=${item.item.sku}_0.jpg"
            )
            skuText.text = item.item.sku
            setCurrencyTextPlain(priceText, item.item.price, currencyText)

            val price = item.item.price
            // The total uses the available quantity, not the requested one, e.g. 2 available at
            // 15.5 gives 31.
            setCurrencyTextPlain(totalText, item.available.times(price), currencyText)
        } else {
            visible(replacedImage)
            visible(replacedTitle)
            mainImage.loadImageWithAuth(
                "https://di.shotfarm.com/img/10677?qlt=100&sqr=400&src=${item.replacement.sku}_0.jpg"
            )
            replacedImage.loadImageWithAuth(
                "https://di.shotfarm.com/img/10677?qlt=100&sqr=400&src=${item.item.sku}_0.jpg"
            )
            // The originally ordered item is shown struck through next to its replacement
            replacedTitle.text = item.item.title
            // The strike-through flag is added to the existing paint flags rather than replacing
            // them.
            replacedTitle.paintFlags = replacedTitle.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            titleText.text = item.replacement.title
            skuText.text = item.replacement.sku

            setCurrencyTextPlain(priceText, item.replacement.price, currencyText)
            val price = item.replacement.price
            // The total is priced from the replacement, not the originally ordered item.
            setCurrencyTextPlain(totalText, item.available.times(price), currencyText)
        }
    }

    fun bindWebstoreProduct(item: WebStoreOrderDetails.OrderLine) {
        // Webstore lines never carry a replacement, so these views are hidden on every bind,
        // including reused rows.
        gone(replacedImage)
        gone(replacedTitle)
        titleText.text = item.itemDescription
        // Images are keyed by the line id here, where erx items use their sku.
        mainImage.loadImageWithAuth(
            "https://di.shotfarm.com/img/10677?qlt=100&sqr=400&src=${item.id}_0.jpg"
        )
        skuText.text = item.id

        setCurrencyTextPlain(priceText, item.itemUnitPrice, currencyText)

        val price = item.itemUnitPrice

        // The total is quantity times unit price, e.g. 3 at 10.0 gives 30.0.
        setCurrencyTextPlain(totalText, (item.quantity * price), currencyText)
    }
}
