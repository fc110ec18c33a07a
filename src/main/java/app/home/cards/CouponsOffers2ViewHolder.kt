/*
 * Binds one coupons-and-offers card from a server config. bind gives the RecyclerView a new
 * BenefitsAdapter holding the items and forwards the adapter's purchase and know-more taps to the
 * constructor callbacks. It then styles the title, subtitle, action button, background and border
 * from the config's color strings. A tap on the action button goes through handleDeepLinkClick,
 * which looks up a DeepLinkRegistry callback by the config's opensAt key. Every color handed to
 * Color.parseColor must be a parseable color string, because parseColor throws
 * IllegalArgumentException otherwise.
 */
package app.home.cards

import adapter.BenefitsAdapter
import adapters.BaseListAdapter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardCouponsOffersBinding
import app.common.AppUtils
import app.core.ui.gone
import app.core.ui.invisible
import app.core.ui.visible
import com.jalnonix.main.data.remote.response.CardsResponse
import deeplink.DeepLinkRegistry

class CouponsOffers2ViewHolder(
    private val cardType: Int,
    private val buyClickListener: (String, String, Int, Int, Int, Boolean, String) -> Unit,
    private val couponClickListener: ((CardsResponse.CouponsOffers, Boolean, Boolean, String) -> Unit)?,
    cardCouponsOffers2Binding: CardCouponsOffersBinding
) : BaseListAdapter.BaseViewHolder<CardCouponsOffersBinding>(cardCouponsOffers2Binding.root) {
    private val cardContainer = cardCouponsOffers2Binding.cardView
    private val cornerView: View = cardCouponsOffers2Binding.cornerView
    private val titleView: TextView = cardCouponsOffers2Binding.title
    private val subTitleView: TextView = cardCouponsOffers2Binding.subTitle
    private val listView: RecyclerView = cardCouponsOffers2Binding.couponsList
    private val moreButton: TextView = cardCouponsOffers2Binding.moreButton
    private val constraintContainer: ConstraintLayout = cardCouponsOffers2Binding.constraintContainer

    /**
     * Returns early when opensAt is null or empty. Otherwise it invokes the callback the registry
     * holds for that key with config.params, and nothing happens when no callback is registered.
     */
    private fun handleDeepLinkClick(config: CardsResponse.Config, view: View?) {
        val opensAt = config.opensAt
        if (opensAt.isNullOrEmpty()) return

        when (opensAt) {
            "url", "external_url" -> {
                // no extra handling; the registry resolves every link type
            }
        }
        DeepLinkRegistry.getCallback(opensAt)?.invoke(config.params)
    }

    /**
     * Sets the click listener, texts and colors on every call, so rebinding a recycled holder
     * replaces the previous card's values.
     */
    fun bind(config: CardsResponse.Config, items: List<CardsResponse.CouponsOffers>) {
        moreButton.setOnClickListener { view -> handleDeepLinkClick(config, view) }
        if (items.isNotEmpty()) {
            // A new adapter is built on each bind rather than reusing the one from an earlier
            // card.
            val benefitsAdapter = BenefitsAdapter(cardType, 2)
            benefitsAdapter.setPurchaseClickListener { issue: String, reference: String, firstNumber: Int, secondNumber: Int, thirdNumber: Int, flag: Boolean, type: String ->
                buyClickListener(
                    issue,
                    reference,
                    firstNumber,
                    secondNumber,
                    thirdNumber,
                    flag,
                    type
                )
            }
            // The adapter's third Boolean is discarded and false is always sent in its place. If
            // couponClickListener is null, the tap is ignored.
            benefitsAdapter.setKnowMoreClickListener { coupon: CardsResponse.CouponsOffers, flag: Boolean, _: Boolean, type: String ->

                couponClickListener?.invoke(coupon, flag, false, type)
            }
            benefitsAdapter.addItems(items)
            listView.adapter = benefitsAdapter
            setItemVisible(true)
        } else {
            // With an empty list no adapter is attached and itemView goes to
            // AppUtils.hideItemView, but the button, title and colors below are still applied.
            AppUtils.hideItemView(itemView)
        }

        //handle more button
        if (config.actionButtonTitle.isNotEmpty()) {
            moreButton.visible()
            moreButton.text = config.actionButtonTitle
            moreButton.setTextColor(Color.parseColor(config.actionButtonColor))
            // compoundDrawablesRelative has four slots (start, top, end, bottom), with null for
            // unset ones, hence the safe call. SRC_IN recolors each drawable's opaque pixels in
            // the button color.
            for (drawable in moreButton.compoundDrawablesRelative) {
                drawable?.colorFilter =
                    PorterDuffColorFilter(Color.parseColor(config.actionButtonColor), PorterDuff.Mode.SRC_IN)
            }
        } else moreButton.gone()

        //handle title , subtitle
        titleView.text = config.title
        titleView.setTextColor(Color.parseColor(config.titleColor))
        subTitleView.text = config.subtitle
        subTitleView.setTextColor(Color.parseColor(config.subTitleColor))


        //handle container background, border color
        constraintContainer.setBackgroundColor(Color.parseColor(config.backgroundColor))
        // An empty strokeColor sets the stroke to color 0, which is fully transparent, and calls
        // invisible() on the corner view. A value such as "#E0E0E0" colors both the corner view
        // and the border instead.
        if (config.strokeColor.isEmpty()) {
            cardContainer.setStrokeColor(0)
            cornerView.invisible()
        } else {
            cornerView.visible()
            cornerView.setBackgroundColor(Color.parseColor(config.strokeColor))
            cardContainer.strokeWidth = 2
            cardContainer.setStrokeColor(Color.parseColor(config.strokeColor))
        }
    }
}
