/*
 * Builds a horizontally scrolling carousel of coupon and offer cards inside a home-screen card,
 * and styles its header from a server config. bind wires the more button, rebuilds the scroller
 * through setupScroller, then applies the title, subtitle, stroke and button styling.
 * setupScroller wraps a fresh BenefitsAdapter in an InfiniteScrollAdapter. Its scroll callbacks
 * map wrapped positions back to real ones to drive the page indicators. The holder registers
 * itself as the item-changed listener and keeps the last scroll-state listener in a field, so each
 * rebind replaces both listeners instead of stacking them. Purchase and know-more taps from the
 * adapter are passed on to the constructor callbacks.
 */
package app.home.cards

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.TextView
import adapter.BenefitsAdapter
import adapters.BaseListAdapter.BaseViewHolder
import androidx.core.text.HtmlCompat
import app.benefits2.BenefitViewHolder
import app.benefits2.BenefitsOfferNoKnowMoreViewHolder
import app.benefits2.BenefitsOffersKnowMoreViewHolder
import app.benefits2.BenefitsViewHolder
import app.binding.CardCouponsOffers1Binding
import app.core.ui.gone
import com.google.android.material.card.MaterialCardView
import com.jalnonix.main.data.remote.response.CardsResponse
import com.jalnonix.main.presentation.widgets.IndicatorsView
import com.yarolegovich.discretescrollview.DiscreteScrollView
import deeplink.DeepLinkRegistry
import com.yarolegovich.discretescrollview.transform.Pivot

/**
 * Binds a coupons/offers card: header text and colours from config, plus a horizontal scroller of
 * offers with page indicators. onCurrentItemChanged and the listener in setupScroller set item alpha to 1 and 0.6
 * respectively.
 */
class CouponsOffersViewHolder(
    private val onIssueClick: ((String, String, Int, Int, Int, Boolean, String) -> Unit)?,
    private val onCouponClick: ((CardsResponse.CouponsOffers, Boolean, Boolean, String) -> Unit)?,
    cardCouponsOffers1Binding: CardCouponsOffers1Binding
) : BaseViewHolder<CardCouponsOffers1Binding>(cardCouponsOffers1Binding.root),
    DiscreteScrollView.OnItemChangedListener<BaseViewHolder<*>> {

    private val titleView: TextView = cardCouponsOffers1Binding.couponTitle
    private val subtitleView: TextView = cardCouponsOffers1Binding.subTitle
    private val cardView: MaterialCardView = cardCouponsOffers1Binding.card
    private val scrollView: DiscreteScrollView = cardCouponsOffers1Binding.couponsList
    private val moreButton: TextView = cardCouponsOffers1Binding.moreButton
    private val indicatorsView: IndicatorsView = cardCouponsOffers1Binding.indicatorsView
    /**
     * Real index of the centred offer, updated at each scroll end from the wrapped position.
     */
    private var currentPosition = 0
    // The listener of the last bind, dropped at the next bind so one listener with its own list stays.
    private var scrollStateListener: DiscreteScrollView.ScrollStateChangeListener<BaseViewHolder<*>>? = null
    private val context: Context = itemView.context

    fun bind(
        config: CardsResponse.Config,
        items: List<CardsResponse.CouponsOffers>,
        screenWidth: Int
    ) {
        // The listener is set again on each bind, so a click always uses the config of the latest
        // bind, even on a recycled holder.
        moreButton.setOnClickListener {
            onMoreClick(config, it)
        }

        setupScroller(items, screenWidth)

        titleView.text = config.title
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // titleColor and subTitleColor must be valid colour strings such as "#RRGGBB".
        titleView.setTextColor(Color.parseColor(config.titleColor))
        subtitleView.text = config.subtitle
        subtitleView.setTextColor(Color.parseColor(config.subTitleColor))
        // An empty strokeColor only makes the stroke transparent; on a recycled holder, the width
        // set by an earlier bind stays in place.
        if (config.strokeColor.isEmpty()) {
            cardView.setStrokeColor(Color.TRANSPARENT)
        } else {
            // The width is in pixels, so the stroke is 2 px at any screen density.
            cardView.strokeWidth = 2
            cardView.setStrokeColor(Color.parseColor(config.strokeColor))
        }
        if (config.actionButtonTitle.isNotEmpty()) {
            moreButton.visibility = View.VISIBLE
            // Wrapping the title in u tags makes HtmlCompat render it underlined, and any HTML
            // inside actionButtonTitle is interpreted as well.
            moreButton.text = HtmlCompat.fromHtml(
                "<u>${config.actionButtonTitle}</u>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            moreButton.setTextColor(Color.parseColor(config.actionButtonColor))
            // The array always has four slots (start, top, end, bottom), with null where there is
            // no drawable. SRC_IN keeps each icon's shape but fills it with the button colour, so
            // the icon matches the text.
            moreButton.compoundDrawablesRelative.forEach {
                it?.let { drawable ->
                    drawable.colorFilter = PorterDuffColorFilter(
                        Color.parseColor(config.actionButtonColor),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
        } else {
            // Hiding the button here matters on recycled holders, where a previous bind may have
            // made it visible.
            moreButton.gone()
        }
    }

    /**
     * Only the four listed holder types are restored to full opacity; other holder types and the
     * position argument are ignored.
     */
    override fun onCurrentItemChanged(viewHolder: BaseViewHolder<*>?, position: Int) {
        when (viewHolder) {
            is BenefitsViewHolder -> {
                viewHolder.itemView.alpha = 1f
            }
            is BenefitViewHolder -> {
                viewHolder.itemView.alpha = 1f
            }
            is BenefitsOffersKnowMoreViewHolder -> {
                viewHolder.itemView.alpha = 1f
            }
            is BenefitsOfferNoKnowMoreViewHolder -> {
                viewHolder.itemView.alpha = 1f
            }
        }
    }

    private fun setupScroller(list: List<CardsResponse.CouponsOffers>, screenWidth: Int) {
        scrollView.apply {
            setOrientation(com.yarolegovich.discretescrollview.DSVOrientation.HORIZONTAL)
            // Removing before adding keeps the holder registered once, however many times bind
            // runs on the same view.
            removeItemChangedListener(this@CouponsOffersViewHolder)
            addOnItemChangedListener(this@CouponsOffersViewHolder)
        }
        // A new adapter is built on every bind, so the list and the click listeners always belong
        // to the current items.
        val benefitsAdapter = BenefitsAdapter(screenWidth, 1)
        benefitsAdapter.addItems(list)
        // There is one indicator per real offer: 3 offers give 3 dots, and the wrapper's larger
        // virtual count never reaches the indicators.
        indicatorsView.setIndicatorsSize(benefitsAdapter.itemCount)
        if (benefitsAdapter.itemCount > 1) {
            // At the start the first offer is centred, so by the rule in onScrollEnd the selected
            // dot is the next one, index 1. A single offer skips this call.
            indicatorsView.setSelectedIndicator(1)
        }
        val wrapper = com.yarolegovich.discretescrollview.InfiniteScrollAdapter.wrap(benefitsAdapter)
        // The scroller gets the wrapper, not benefitsAdapter. Positions it reports are converted
        // with wrapper.getRealPosition before being compared with benefitsAdapter.itemCount.
        scrollView.setAdapter(wrapper)
        scrollView.setItemTransitionTimeMillis(200)
        // Offers away from the centre shrink toward 95% of their size around their bottom centre,
        // so their bottom edges stay aligned.
        scrollView.setItemTransformer(
            com.yarolegovich.discretescrollview.transform.ScaleTransformer.Builder()
                .setMinScale(0.95f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build()
        )
        // All seven values pass through unchanged; when onIssueClick is null, the tap is ignored.
        benefitsAdapter.setPurchaseClickListener { issue, reference, balanceId, balance, payable, isMoney, type ->
            onIssueClick?.invoke(
                issue,
                reference,
                balanceId,
                balance,
                payable,
                isMoney,
                type
            )
        }

        // isFavorite is dropped, and false is always passed in its place.
        benefitsAdapter.setKnowMoreClickListener { coupon, isPhysical, isFavorite, type ->
            onCouponClick?.invoke(coupon, isPhysical, false, type)
        }
        scrollStateListener?.let { scrollView.removeScrollStateChangeListener(it) }
        scrollView.addScrollStateChangeListener(object : DiscreteScrollView.ScrollStateChangeListener<BaseViewHolder<*>> {
            override fun onScrollEnd(viewHolder: BaseViewHolder<*>, currentItem: Int) {
                // Example with 3 offers: the wrapper reports a virtual index, and getRealPosition
                // maps it into 0..2. Real position 2 gives 2 + 1 == 3, so dot 0 is selected; real
                // position 0 selects dot 1.
                currentPosition = wrapper.getRealPosition(currentItem)
                // The indicator shows the item after the current one, wrapping to the first
                if (currentPosition + 1 == benefitsAdapter.itemCount) {
                    indicatorsView.setSelectedIndicator(0)
                } else {
                    indicatorsView.setSelectedIndicator(currentPosition + 1)
                }
            }

            override fun onScrollStart(viewHolder: BaseViewHolder<*>, adapterPosition: Int) {
                // Dims the same four holder types to 0.6; onCurrentItemChanged sets them back to 1.
                when (viewHolder) {
                    is BenefitsViewHolder -> {
                        viewHolder.itemView.alpha = 0.6f
                    }
                    is BenefitViewHolder -> {
                        viewHolder.itemView.alpha = 0.6f
                    }
                    is BenefitsOffersKnowMoreViewHolder -> {
                        viewHolder.itemView.alpha = 0.6f
                    }
                    is BenefitsOfferNoKnowMoreViewHolder -> {
                        viewHolder.itemView.alpha = 0.6f
                    }
                }
            }

            // Nothing is done while a scroll is in progress; only its start and end are handled.
            override fun onScroll(
                positionOffset: Float,
                position: Int,
                newPosition: Int,
                currentHolder: BaseViewHolder<*>?,
                newCurrent: BaseViewHolder<*>?
            ) {
            }

        }.also { scrollStateListener = it })
    }

    /**
     * Does nothing when opensAt is null or empty, or when DeepLinkRegistry returns no callback for
     * it; otherwise the callback receives config.params. The view argument is not used.
     */
    private fun onMoreClick(config: CardsResponse.Config, view: View) {
        if (!config.opensAt.isNullOrEmpty()) {
            // url and external_url need no extra handling here
            when (config.opensAt) {
                "url", "external_url" -> {

                }
            }
            val action = DeepLinkRegistry.getCallback(config.opensAt)
            action?.invoke(config.params)
        }
    }
}
