/*
 * Binds the user's points card: the point and wallet totals, an expiration sentence, a badge image
 * and a background chosen by gender. Three taps leave the card through constructor callbacks. The
 * badge sends the badge list and description, the wallet button runs walletCallBack, and the offer
 * button calls forYouCallBack with 1.
 */
package app.home.cards

import android.view.View
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse.Badge
import com.jalnonix.main.data.remote.response.CardsResponse.Data
import app.binding.CardPointsBinding
import app.common.AppUtils.setPointsText
import app.core.ui.loadImage
import app.prefs.PrefsStore
import adapters.BaseListAdapter

class PointsCardViewHolder(
    private val userManager: PrefsStore,
    private val itemCallback: (badgeList: List<Badge>, description: String) -> Unit,
    private val forYouCallBack: (Int) -> Unit,
    private val walletCallBack: () -> Unit,
    cardPointsBinding: CardPointsBinding
) : BaseListAdapter.BaseViewHolder<CardPointsBinding>(cardPointsBinding.root) {

    private val pointsCardRootView = cardPointsBinding.pointsCardRootView
    private val pointsValueTextView = cardPointsBinding.pointsValueTextView
    private val pointsDescriptionTextView = cardPointsBinding.pointsDescriptionTextView
    private val badgeImageView = cardPointsBinding.badgeImageView
    private val pointsCardOfferButton = cardPointsBinding.pointsCardOfferButton
    private val walletValueTextView = cardPointsBinding.walletValueTextView
    private val walletCardButton = cardPointsBinding.walletCardButton

    fun bind(data: Data, description: String) {
        setPointsText(pointsValueTextView, data.points)
        walletValueTextView.text = data.wallet_count
        // Formats point_card_expiration_text with both counts as strings. For example, 1200 points
        // with 300 expiring pass "1200" and "300".
        pointsDescriptionTextView.text = itemView.context.getString(R.string.point_card_expiration_text,data.points.toString(),data.expiringPoints.toString())
        // Only a gender of exactly "male" gets the male gradient; any other value gets the female
        // one.
        if(userManager.gender == "male")
            pointsCardRootView.setBackgroundResource(R.drawable.gradient_wallet_male)
        else pointsCardRootView.setBackgroundResource(R.drawable.gradient_wallet_female)
        // With no badge, loadImage is skipped and the view keeps whatever it showed before.
        data.badge?.let { badgeImageView.loadImage(it.image)}
        badgeImageView.setOnClickListener { view -> onItemClick(data,description,view) }
        walletCardButton.setOnClickListener { view -> onWalletClick(view) }
        pointsCardOfferButton.setOnClickListener { view -> onForYouClick(view) }
    }

    private fun onItemClick(data:Data,description: String, cardView: View) {
        itemCallback.invoke(data.badgeList, description)
    }

    private fun onWalletClick(cardView: View?) {
        walletCallBack.invoke()
    }

    private fun onForYouClick(cardView: View?) {
        forYouCallBack.invoke(1)
    }

}
