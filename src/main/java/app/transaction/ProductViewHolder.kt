/*
 * Binds one product row of a transaction: the image loaded from its URL, the name, a quantity
 * label, and the value followed by the user's currency string. The value is inserted in its plain
 * string form, without the two-decimal formatting the transaction rows use.
 */
package app.transaction

import android.view.View
import adapters.BaseListAdapter
import app.binding.TransactionProductItemBinding
import app.core.ui.loadImage
import app.prefs.PrefsStore
import com.jalnonix.main.R
import com.jalnonix.main.data.model.AlgoliaHit

class ProductViewHolder(
    private val binding: TransactionProductItemBinding,
    private val userManager: PrefsStore,
    private val rootView: View
) : BaseListAdapter.BaseViewHolder<TransactionProductItemBinding>(rootView) {
    fun bind(productsItem: AlgoliaHit.Hit) {
        binding.productImage.loadImage(productsItem.imageUrl)
        binding.productName.text = productsItem.name
        // Two spaces separate the label text from the quantity.
        binding.quantity.text =
            "${binding.root.context.getString(R.string.transactionQty)}  ${productsItem.quantity}"
        binding.valueText.text = "${productsItem.value} ${
            if (userManager.isUaeUser()) itemView.context.getString(R.string.uae_currency)
            else itemView.context.getString(R.string.currency)}"
    }
}
