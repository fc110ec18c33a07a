/*
 * Binds a coupons-and-offers card that has a banner image. bind loads the config image, sets the
 * background, and gives the RecyclerView a new BenefitsAdapter holding the items. Purchase and
 * know-more taps from that adapter go to the constructor callbacks. It then styles the action
 * button and border from the config. A tap on the button resolves a DeepLinkRegistry callback
 * through opensAt. Each color string must be parseable by Color.parseColor, which throws on bad
 * input.
 */
package app.home.cards

import adapter.BenefitsAdapter
import adapters.BaseListAdapter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardCouponsOffers3Binding
import app.common.AppUtils
import app.core.ui.gone
import app.core.ui.loadImage
import com.jalnonix.main.data.remote.response.CardsResponse
import deeplink.DeepLinkRegistry

class CouponsOffers3ViewHolder(
    private val cardType: Int,
    private val buyClickListener: (String, String, Int, Int, Int, Boolean, String) -> Unit,
    private val couponClickListener: ((CardsResponse.CouponsOffers, Boolean, Boolean, String) -> Unit)?,
    cardCouponsOffers3Binding: CardCouponsOffers3Binding
) : BaseListAdapter.BaseViewHolder<CardCouponsOffers3Binding>(
    cardCouponsOffers3Binding.root
) {
    private val cardContainer = cardCouponsOffers3Binding.cardBody
    private val imageBanner: AppCompatImageView = cardCouponsOffers3Binding.imageBanner
    private val listView: RecyclerView = cardCouponsOffers3Binding.couponsList
    private val moreButton: TextView = cardCouponsOffers3Binding.moreText
    private val constraintContainer: ConstraintLayout = cardCouponsOffers3Binding.constraintContainer

    /**
     * Exits when opensAt is null or empty. Otherwise it calls the registered callback for that
     * key, if any, with config.params.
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

    fun bind(config: CardsResponse.Config, items: List<CardsResponse.CouponsOffers>) {
        moreButton.setOnClickListener { view -> handleDeepLinkClick(config, view) }
        // A null image is replaced before loadImage is called, so loadImage always receives a
        // non-null String.
        imageBanner.loadImage(config.image ?: "")
        // The background is set before the items check, so it is colored even when the list is
        // empty.
        constraintContainer.setBackgroundColor(Color.parseColor(config.backgroundColor))
        if (items.isNotEmpty()) {
            val benefitsAdapter = BenefitsAdapter(cardType, 3)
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
            // The third Boolean from the adapter is ignored and false is forwarded. A null
            // couponClickListener drops the tap.
            benefitsAdapter.setKnowMoreClickListener { coupon: CardsResponse.CouponsOffers, flag: Boolean, _: Boolean, type: String ->

                couponClickListener?.invoke(coupon, flag, false, type)
            }
            benefitsAdapter.addItems(items)
            listView.adapter = benefitsAdapter
            setItemVisible(true)
        } else {
            // No adapter is attached for an empty list. itemView is passed to
            // AppUtils.hideItemView, while the button and border are still styled below.
            AppUtils.hideItemView(itemView)
        }

        //handle more button
        if (config.actionButtonTitle.isNotEmpty()) {
            moreButton.visibility = View.VISIBLE
            moreButton.text = config.actionButtonTitle
            moreButton.setTextColor(Color.parseColor(config.actionButtonColor))
            // Each non-null start, top, end and bottom drawable gets the button color through
            // SRC_IN, which keeps the drawable's shape and replaces its color.
            for (drawable in moreButton.compoundDrawablesRelative) {
                drawable?.colorFilter =
                    PorterDuffColorFilter(Color.parseColor(config.actionButtonColor), PorterDuff.Mode.SRC_IN)
            }
        } else moreButton.gone()

        //handle border color
        if (config.strokeColor.isEmpty()) {
            cardContainer.setStrokeColor(0)
        } else {
            cardContainer.strokeWidth = 2
            cardContainer.setStrokeColor(Color.parseColor(config.strokeColor))
        }
    }
}
