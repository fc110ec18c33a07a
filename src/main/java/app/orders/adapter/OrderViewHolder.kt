/*
 * Shows one order as a list row. The holder copies the order's id, date and status into its views,
 * outlines prescription orders and shows their marker, and prints the price with a currency label
 * picked by the region flag. A tap hands an id back through the itemClick callback supplied by the
 * adapter.
 */
package app.orders.adapter

import adapters.BaseListAdapter
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import api.model.Orders
import app.binding.ItemOrdersBinding
import app.common.AppUtils.setCurrencyTextPlain
import app.core.ui.invisible
import app.core.ui.visible
import com.google.android.material.card.MaterialCardView
import com.jalnonix.main.R
import me.grantland.widget.AutofitTextView

class OrderViewHolder(
    itemView: View,
    private val itemClick: (String, Boolean) -> Unit,
    itemOrdersBinding: ItemOrdersBinding,
    private val isUaeUser: Boolean
) : BaseListAdapter.BaseViewHolder<ItemOrdersBinding>(itemView) {
    private val itemCard: MaterialCardView = itemOrdersBinding.cardView
    private val dateText: AppCompatTextView = itemOrdersBinding.itemOrdersDateTextView
    private val transactionNumberText: AutofitTextView = itemOrdersBinding.itemOrdersTransactionNumberValue
    private val quantityText: AppCompatTextView = itemOrdersBinding.quantityTv
    private val statusText: TextView = itemOrdersBinding.itemOrderStatusTextView
    private val prescriptionIndicator: AppCompatTextView = itemOrdersBinding.itemOrdersPrescriptionIndicator

    fun bind(item: Orders) {
        // Webstore orders are opened by shipment id, all others by order id
        itemView.setOnClickListener {
            if (item.type == "webstore")
                itemClick.invoke(item.shipmentId, true)
            else
                itemClick.invoke(item.id, false)
        }
        transactionNumberText.text = item.id
        dateText.text = item.date
        statusText.text = item.status


        // Both branches set the stroke width, the color and the marker visibility, so a reused row
        // never keeps the previous order's outline or marker.
        if (item.type == "erx") {
            itemCard.strokeWidth = 2
            itemCard.strokeColor = Color.parseColor("#57bb5e")
            prescriptionIndicator.visible()
        } else {
            itemCard.strokeWidth = 2
            itemCard.strokeColor = Color.parseColor("#ffffff")
            prescriptionIndicator.invisible()
        }

        quantityText.visible()

        // Only a price whose toInt() is nonzero is shown. Otherwise the text is cleared so that no
        // earlier amount stays on a reused row.
        if (item.price.toInt() != 0) {
            val currency: String =
                if (isUaeUser) {
                    itemView.context.getString(R.string.uae_currency)
                } else {
                    itemView.context.getString(R.string.currencyInShort)
                }
            quantityText.setCurrencyTextPlain(item.price, currency)
        } else {
            quantityText.text = ""
        }
    }
}
