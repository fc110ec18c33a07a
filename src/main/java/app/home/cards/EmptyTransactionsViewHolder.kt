/*
 * Binds the empty-transactions card, whose clickable area runs the constructor callback. The
 * listener exists only after bindClick has been called.
 */
package app.home.cards

import android.view.View
import android.widget.FrameLayout
import adapters.BaseListAdapter
import app.binding.EmptyTransactionsCardBinding

class EmptyTransactionsViewHolder(private val itemCallBack: () -> Unit, cardEmptyTransactionsBinding: EmptyTransactionsCardBinding)
    : BaseListAdapter.BaseViewHolder<EmptyTransactionsCardBinding>(cardEmptyTransactionsBinding.root) {

    private val clickableView: FrameLayout = cardEmptyTransactionsBinding.clickableView

    fun bindClick() {
        clickableView.setOnClickListener { cardView -> handleClick(cardView) }
    }

    private fun handleClick(view: View) {
        // The tapped view is ignored; only the callback runs.
        itemCallBack()
    }
}
