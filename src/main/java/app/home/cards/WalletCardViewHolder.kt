/*
 * Binds a wallet card of coupon offers. The offers go to a MyCouponsAdapter whose coupon callback
 * is forwarded to barcodeClick, and an empty list hides the item view. The config drives the title
 * and subtitle colors, the background, an optional stroke, and an optional action button whose tap
 * is routed through DeepLinkRegistry by opensAt.
 */
package app.home.cards

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.TextView
import adapters.BaseListAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import adapter.MyCouponsAdapter
import app.binding.WalletCardBinding2
import app.common.AppUtils
import com.google.android.material.card.MaterialCardView
import com.jalnonix.main.data.remote.response.CardsResponse
import deeplink.DeepLinkRegistry
import app.core.ui.gone
import app.core.ui.invisible
import app.core.ui.visible

class WalletCardViewHolder(
    private val barcodeClick: (String) -> Unit,
    cardItemWallet2Binding: WalletCardBinding2
) : BaseListAdapter.BaseViewHolder<WalletCardBinding2>(cardItemWallet2Binding.root) {

    private val cardContainer: MaterialCardView = cardItemWallet2Binding.walletCard
    private val cornerView: View = cardItemWallet2Binding.cardWallet2CornerView
    private val titleText: TextView = cardItemWallet2Binding.cardWallet2Title
    private val subtitleText: TextView = cardItemWallet2Binding.cardWallet2SubTitle
    private val couponsList: RecyclerView = cardItemWallet2Binding.cardWallet2List
    private val moreButton: TextView = cardItemWallet2Binding.cardWallet2MoreButton
    private val containerLayout: ConstraintLayout = cardItemWallet2Binding.itemCardWallet2ConstraintContainer

    fun bind(
        config: CardsResponse.Config,
        items: List<CardsResponse.CouponsOffers>
    ) {
        // The tap looks up a callback by opensAt and passes it config.params. A null or empty
        // opensAt, or a null lookup result, makes the tap do nothing.
        moreButton.setOnClickListener {
            val opensAt = config.opensAt
            if (!opensAt.isNullOrEmpty()) {
                if (opensAt == "url" || opensAt == "external_url") {
                    DeepLinkRegistry.getCallback(opensAt)
                        ?.invoke(config.params)
                } else {
                    DeepLinkRegistry.getCallback(opensAt)
                        ?.invoke(config.params)
                }
            }
        }

        if (items.isNotEmpty()) {
            // A new adapter is built on every bind, so no offers carry over from an earlier bind
            // of this recycled holder.
            val adapter = MyCouponsAdapter(2)
            adapter.addItems(items)
            adapter.setMyCouponsCallback { barcodeClick(it) }
            couponsList.adapter = adapter
            setItemVisible(true)
        } else {
            AppUtils.hideItemView(itemView)
        }

        // A blank title hides the button. Otherwise, the text and each compound drawable are
        // tinted with actionButtonColor using SRC_IN, which keeps each drawable's shape and
        // replaces its color.
        if (config.actionButtonTitle.isNotEmpty()) {
            moreButton.visible()
            moreButton.text = config.actionButtonTitle
            moreButton.setTextColor(Color.parseColor(config.actionButtonColor))
            moreButton.compoundDrawablesRelative.forEach {
                it?.colorFilter = PorterDuffColorFilter(
                    Color.parseColor(config.actionButtonColor),
                    PorterDuff.Mode.SRC_IN
                )
            }
        } else {
            moreButton.gone()
        }

        // Every color string here goes through Color.parseColor, which throws
        // IllegalArgumentException when a string doesn't parse.
        titleText.text = config.title
        titleText.setTextColor(Color.parseColor(config.titleColor))

        subtitleText.text = config.subtitle
        subtitleText.setTextColor(Color.parseColor(config.subTitleColor))

        containerLayout.setBackgroundColor(Color.parseColor(config.backgroundColor))

        // An empty strokeColor sets the stroke color to 0, which is fully transparent, so any
        // width left from an earlier bind draws nothing. Otherwise the stroke is 2 px in that
        // color, and the corner view uses the same color.
        if (config.strokeColor.isEmpty()) {
            cardContainer.strokeColor = 0
            cornerView.invisible()
        } else {
            cornerView.visible()
            cornerView.setBackgroundColor(Color.parseColor(config.strokeColor))
            cardContainer.strokeWidth = 2
            cardContainer.strokeColor = Color.parseColor(config.strokeColor)
        }
    }
}
