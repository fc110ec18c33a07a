/*
 * Binds the expiring-points card: a description, the total of expiring points and an exchange
 * button. A total of zero hides the item. Any other value shows the item, with the points
 * formatted by setPointsText.
 */
package app.home.cards

import android.view.View
import com.jalnonix.main.data.remote.response.CardsResponse.Config
import com.jalnonix.main.data.remote.response.CardsResponse.Data
import app.binding.ExpiringPointsCardBinding
import app.common.AppUtils.hideItemView
import app.common.AppUtils.setPointsText
import adapters.BaseListAdapter

class ExpiringPointsViewHolder(
    private val itemCallBack: (walletCount: Int) -> Unit,
    cardExpiringPointsBinding: ExpiringPointsCardBinding
) : BaseListAdapter.BaseViewHolder<ExpiringPointsCardBinding>(cardExpiringPointsBinding.root) {

    private val descriptionTextView = cardExpiringPointsBinding.expiringPointsDescriptionTextView
    private val expiringPoints = cardExpiringPointsBinding.expiringPointsTextView
    private val expiringExchangePointsButton = cardExpiringPointsBinding.expiringExchangePointsButton

    fun bind(config: Config, data: Data) {
        descriptionTextView.text = config.description
        if(data.expiringPoints == 0)
            hideItemView(itemView)
        else {
            setItemVisible(true)
            setPointsText(expiringPoints, data.expiringPoints)
        }
        // The listener is attached even when the item is hidden, so it is ready if a later bind
        // shows the item.
        expiringExchangePointsButton.setOnClickListener { view -> exchangePointsClick(view) }
    }

    private fun exchangePointsClick(cardView: View){
        // Always reports a wallet count of 0.
        itemCallBack(0)
    }
}
