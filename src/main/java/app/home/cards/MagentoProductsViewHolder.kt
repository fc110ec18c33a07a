/*
 * Binds a home-screen card that shows a header image, a title, a subtitle, an optional more button
 * and a horizontal list of product hits. bind runs the four header steps and then bindProducts,
 * and each step hides its view when the config value is blank. One lazily created
 * MagentoProductsAdapter is attached once and refilled on each bind. Its callbacks go to the
 * constructor callbacks together with that adapter. The more button runs a DeepLinkRegistry
 * callback chosen by config.opensAt.
 */
package app.home.cards

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import adapter.MagentoProductsAdapter
import adapters.BaseListAdapter.BaseViewHolder
import androidx.recyclerview.widget.RecyclerView
import app.binding.MagentoCardBinding
import app.core.ui.gone
import app.core.ui.visible
import app.core.ui.loadImage
import app.prefs.PrefsStore
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.jalnonix.main.data.model.AlgoliaHit
import com.jalnonix.main.data.remote.response.CardsResponse
import com.pnikosis.materialishprogress.ProgressWheel
import deeplink.DeepLinkRegistry

class MagentoProductsViewHolder(
    private val userManager: PrefsStore,
    private var onLinkClick: ((String) -> Unit)?,
    private var onProductClick: ((String, Int, Int, MagentoProductsAdapter) -> Unit)?,
    private val onSkuClick: ((String, Int, MagentoProductsAdapter) -> Unit)?,
    private val onSkuFavorite: ((String, Int, MagentoProductsAdapter) -> Unit)?,
    cardMagentoProductsBinding: MagentoCardBinding
) : BaseViewHolder<MagentoCardBinding>(cardMagentoProductsBinding.root) {

    val cardView: MaterialCardView = cardMagentoProductsBinding.cardView
    val headerImage: ImageView = cardMagentoProductsBinding.magentoCardHeaderImage
    val titleView: TextView = cardMagentoProductsBinding.magentoCardHeaderTitle
    val subtitleView: TextView = cardMagentoProductsBinding.magentoCardHeaderSubTitle
    val moreButton: MaterialButton = cardMagentoProductsBinding.magentoCardMoreButton
    val recyclerView: RecyclerView = cardMagentoProductsBinding.magentoCardRecyclerView
    val progressBar: ProgressWheel = cardMagentoProductsBinding.magentoCardProgressBar

    /**
     * Created on first use and kept for the holder's lifetime, so the rows and callbacks live in
     * one adapter across rebinds.
     */
    private val productsAdapter by lazy { MagentoProductsAdapter(userManager) }

    fun bind(
        config: CardsResponse.Config,
        hits: List<AlgoliaHit.Hit>
    ) {
        // Because of the trim, a value made only of spaces counts as missing and hides the image.
        setHeaderImage(config.image.orEmpty().trim())
        bindTitle(config.title.orEmpty(), config.titleColor.orEmpty())
        bindSubtitle(config.subtitle, config.subTitleColor)
        bindMoreButton(config)
        bindProducts(hits)
    }

    private fun setHeaderImage(url: String) {
        if (url.isBlank()) {
            headerImage.gone()
        } else {
            headerImage.loadImage(url)
            headerImage.visible()
        }
    }

    private fun bindProducts(products: List<AlgoliaHit.Hit>) {
        if (products.isNotEmpty()) {
            progressBar.gone()
            // With no item animator, replaceItems causes no change animations on rows already
            // shown.
            recyclerView.itemAnimator = null
            // The adapter is attached only once; later binds deliver new data through
            // replaceItems.
            if (recyclerView.adapter == null) {
                recyclerView.adapter = productsAdapter
            }
            productsAdapter.replaceItems(products)
            // The callbacks are set again on each bind, replacing the previous lambdas, and all of
            // them capture the same productsAdapter.
            productsAdapter.setNavigateCallback {
                onLinkClick?.invoke(it)
            }
            productsAdapter.setClickCallback { url, index, position ->
                onProductClick?.invoke(url, index, position, productsAdapter)
            }
            // The favourite callback goes to onSkuClick, and the unfavourite callback goes to
            // onSkuFavorite.
            productsAdapter.setFavoriteCallback { sku, position ->
                onSkuClick?.invoke(sku, position, productsAdapter)
            }
            productsAdapter.setUnFavoriteCallback { sku, position ->
                onSkuFavorite?.invoke(sku, position, productsAdapter)
            }
            setItemVisible(true)
        } else {
            // The progress wheel is not touched in this branch, so it keeps whatever visibility it
            // had.
            setItemVisible(false)
        }
    }

    private fun bindMoreButton(config: CardsResponse.Config) {
        // When opensAt is blank the listener is cleared, so a tap on a recycled holder cannot open
        // the previous card's link.
        if (!config.opensAt.isNullOrBlank()) {
            // url and external_url need no extra handling here
            when (config.opensAt) {
                "url",
                "external_url" -> {}
            }
            moreButton.setOnClickListener {
                onMoreClick(config, it)
            }
        } else {
            moreButton.setOnClickListener(null)
        }
        if (config.actionButtonTitle.isNullOrBlank()) {
            moreButton.gone()
        } else {
            moreButton.text = config.actionButtonTitle
            // Without a colour, the button keeps its current text and stroke colours, which on a
            // recycled holder may come from an earlier card.
            if (!config.actionButtonColor.isNullOrBlank()) {
                moreButton.setTextColor(Color.parseColor(config.actionButtonColor))
                moreButton.strokeColor =
                    ColorStateList.valueOf(Color.parseColor(config.actionButtonColor))
            }
            moreButton.visible()
        }
    }

    private fun bindSubtitle(subtitle: String, color: String) {
        // A single dot counts as no subtitle: "." hides the view just as "" or "  " does.
        if (subtitle.isBlank() || subtitle == ".") {
            subtitleView.gone()
        } else {
            subtitleView.text = subtitle
            // Unlike the title colour, this colour is parsed without a blank check, so a shown
            // subtitle needs a parseable colour.
            subtitleView.setTextColor(Color.parseColor(color))
            subtitleView.visible()
        }
    }

    private fun bindTitle(title: String, color: String) {
        if (title.isBlank() || title == ".") {
            titleView.gone()
        } else {
            titleView.text = title
            if (color.isNotBlank()) {
                titleView.setTextColor(Color.parseColor(color))
            }
            titleView.visible()
        }
    }

    /**
     * This is reached only through the listener set in bindMoreButton, so opensAt is never blank
     * here; a key with no registered callback does nothing.
     */
    private fun onMoreClick(config: CardsResponse.Config, view: View) {
        val action = DeepLinkRegistry.getCallback(config.opensAt)
        action?.invoke(config.params)
    }
}
