/*
 * Shows AlgoliaHit.Hit items as rows of item_transaction_product. Each row is bound through
 * TransactionProductItemBinding into a ProductViewHolder that also gets the PrefsStore, and
 * setItems replaces the whole list.
 */
package adapter

import adapters.BaseListAdapter
import android.view.View
import app.binding.TransactionProductItemBinding
import app.prefs.PrefsStore
import app.transaction.ProductViewHolder
import com.jalnonix.main.R
import com.jalnonix.main.data.model.AlgoliaHit

/**
 * The products of one transaction, one row each; the currency label follows the member's country.
 */
class TransactionsAdapter(private val userManager: PrefsStore) :
    BaseListAdapter<AlgoliaHit.Hit, BaseListAdapter.BaseViewHolder<*>>() {

    public override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> =
        ProductViewHolder(TransactionProductItemBinding.bind(itemView), userManager, itemView)

    /**
     * Every holder comes from createViewHolder, so the cast holds; another holder type would throw
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as ProductViewHolder).bind(items[position])
    }

    override fun getItemLayoutRes(viewType: Int): Int = R.layout.item_transaction_product

    /**
     * Replaces the rows with newItems.
     */
    @JvmName("setItemsList")
    fun setItems(newItems: List<AlgoliaHit.Hit>) {
        items.clear()
        items.addAll(newItems)
        // No diff is computed, so every row is rebound.
        notifyDataSetChanged()
    }
}
