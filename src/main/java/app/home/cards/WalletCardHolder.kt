/*
 * Binds a wallet card: a title, a subtitle, an optional action link and a looping, horizontally
 * scrolling coupon carousel. bind styles the card from the config's colors and hands the coupons
 * to setupList. setupList builds a MyCouponsAdapter, routes its barcode callback to barcodeClick,
 * and attaches the scale and alpha effects. Barcode rows dim when a scroll starts and return to
 * full opacity when the current item changes. The action link opens the config's target through
 * DeepLinkRegistry.
 */
package app.home.cards

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.TextView
import adapter.MyCouponsAdapter
import adapters.BaseListAdapter
import androidx.core.text.HtmlCompat
import app.binding.WalletCardBinding
import app.core.ui.gone
import app.offers.barcode.DiscreteOfferBarcodeHolder
import com.google.android.material.card.MaterialCardView
import com.jalnonix.main.data.remote.response.CardsResponse
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.DSVOrientation
import deeplink.DeepLinkRegistry
import com.yarolegovich.discretescrollview.transform.Pivot

/**
 * Wallet card showing a horizontal coupon carousel. It is also the scroll view's listener, through
 * onCurrentItemChanged below.
 */
class WalletCardHolder(
    private val barcodeClick: (String) -> Unit,
    cardItemWallet1Binding: WalletCardBinding
) : BaseListAdapter.BaseViewHolder<WalletCardBinding>(cardItemWallet1Binding.root),
    DiscreteScrollView.OnItemChangedListener<BaseListAdapter.BaseViewHolder<*>> {
    private val card: MaterialCardView = cardItemWallet1Binding.walletCard
    private val itemList: DiscreteScrollView = cardItemWallet1Binding.walletList
    private val title: TextView = cardItemWallet1Binding.titleText
    private val subtitle: TextView = cardItemWallet1Binding.subTitleText
    private val moreButton: TextView = cardItemWallet1Binding.moreButton

    fun bind(cardTitle: CardsResponse.Config, items: List<CardsResponse.CouponsOffers>) {
        moreButton.setOnClickListener {
            onConfigClick(cardTitle,it)
        }

        setupList(items)
        title.text = cardTitle.title
        // Each color field goes through Color.parseColor, which throws IllegalArgumentException
        // for text it cannot parse, so these config colors must be valid, e.g. "#1A2B3C".
        title.setTextColor(Color.parseColor(cardTitle.titleColor))
        subtitle.text = cardTitle.subtitle
        subtitle.setTextColor(Color.parseColor(cardTitle.subTitleColor))

        // An empty strokeColor sets the stroke color to 0, which is fully transparent; otherwise
        // the stroke is 2 px wide in the given color.
        if (cardTitle.strokeColor.isEmpty()) card.strokeColor = 0
        else {
            card.strokeWidth = 2
            card.strokeColor = Color.parseColor(cardTitle.strokeColor)
        }

        if (cardTitle.actionButtonTitle.isNotEmpty()) {
            moreButton.visibility = View.VISIBLE
            // underline the text
            moreButton.text = HtmlCompat.fromHtml(
                "<u>" + cardTitle.actionButtonTitle + "</u>",
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            // change color of text
            moreButton.setTextColor(Color.parseColor(cardTitle.actionButtonColor))
            // SRC_IN keeps each drawable's shape and alpha but replaces its colors with the button
            // color, so the icons match the text. Empty slots among the four relative drawables
            // are skipped.
            moreButton.compoundDrawablesRelative.filterNotNull().forEach {
                it.colorFilter =
                    PorterDuffColorFilter(
                        Color.parseColor(cardTitle.actionButtonColor),
                        PorterDuff.Mode.SRC_IN
                    )
            }
        } else {
            moreButton.gone()
        }
    }

    private fun setupList(list: List<CardsResponse.CouponsOffers>) {
        itemList.setOrientation(DSVOrientation.HORIZONTAL)
        itemList.addOnItemChangedListener(this)
        // One extra item stays laid out off screen, so it is ready before it scrolls in.
        itemList.setOffscreenItems(1)

        val myAdapter = MyCouponsAdapter(1)
        myAdapter.addItems(list)
        // Barcode text from a coupon is passed straight on to the constructor's barcodeClick.
        myAdapter.setMyCouponsCallback {
            barcodeClick(it)
        }
        // Handed over through the InfiniteScrollAdapter wrapper; the scroll view never receives myAdapter directly.
        itemList.setAdapter(com.yarolegovich.discretescrollview.InfiniteScrollAdapter.wrap(myAdapter))
        // Moving from one item to the next takes 200 ms.
        itemList.setItemTransitionTimeMillis(200)

        // Items away from the center shrink toward 90% size, scaled about their bottom center so
        // they stay aligned at the base.
        val transformer = com.yarolegovich.discretescrollview.transform.ScaleTransformer.Builder()
            .setMinScale(0.9f)
            .setPivotX(Pivot.X.CENTER)
            .setPivotY(
                Pivot.Y.BOTTOM
            )
            .build()
        itemList.setItemTransformer(transformer)
        // CardScrollListener is a nested class, not an inner one, so it holds no reference to this
        // holder.
        itemList.addScrollStateChangeListener(CardScrollListener())
    }

    /**
     * Restores full opacity on barcode holders; CardScrollListener.onScrollStart dims them to 0.6.
     */
    override fun onCurrentItemChanged(viewHolder: BaseListAdapter.BaseViewHolder<*>?, position: Int) {
        if (viewHolder is DiscreteOfferBarcodeHolder)
            viewHolder.itemView.alpha = 1f
    }

    class CardScrollListener : DiscreteScrollView.ScrollStateChangeListener<BaseListAdapter.BaseViewHolder<*>> {
        /**
         * Nothing happens per scroll frame or at scroll end; only the start of a scroll changes
         * alpha.
         */
        override fun onScroll(
            scrollOffset: Float,
            position: Int,
            newPosition: Int,
            currentHolder: BaseListAdapter.BaseViewHolder<*>?,
            newHolder: BaseListAdapter.BaseViewHolder<*>?,
        ) {
        }

        override fun onScrollEnd(viewHolder: BaseListAdapter.BaseViewHolder<*>, position: Int) {
        }

        /**
         * Dims barcode holders to 0.6; onCurrentItemChanged restores them to 1.
         */
        override fun onScrollStart(viewHolder: BaseListAdapter.BaseViewHolder<*>, position: Int) {
            if (viewHolder is DiscreteOfferBarcodeHolder) viewHolder.itemView.alpha = 0.6f
        }

    }

    companion object{
        fun onConfigClick(config: CardsResponse.Config, it: View) {
            // Nothing happens when opensAt is null or empty.
            if (!config.opensAt.isNullOrEmpty()) {
                // url types take the same path as other deep links
                if (config.opensAt == "url" || config.opensAt == "external_url") {
                }
                // Looks up the handler registered under opensAt and passes it the config's params;
                // when no handler is registered, the safe call skips it.
                DeepLinkRegistry.getCallback(config.opensAt)
                    ?.invoke(config.params)
            }
        }
    }
}
