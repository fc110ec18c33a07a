/*
 * Binds a wallet card with a banner image and a list of the user's coupons. bind loads the image,
 * sets the background and attaches a new MyCouponsAdapter holding the items. That adapter's
 * barcode callback forwards each barcode string to barcodeClick. The action button's tap resolves
 * a DeepLinkRegistry callback from the config's opensAt key. Color strings must parse with
 * Color.parseColor, which throws on invalid input.
 */
package app.home.cards

import adapter.MyCouponsAdapter
import adapters.BaseListAdapter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemWallet3Binding
import app.common.AppUtils
import app.core.ui.gone
import app.core.ui.loadImage
import com.jalnonix.main.data.remote.response.CardsResponse
import deeplink.DeepLinkRegistry

class WalletCardViewHolder2(
    private val barcodeClick: ((String) -> Unit),
    cardItemWallet3Binding: CardItemWallet3Binding
): BaseListAdapter.BaseViewHolder<CardItemWallet3Binding>(cardItemWallet3Binding.root) {
    private val cardContainer = cardItemWallet3Binding.card
    private val bannerImage: AppCompatImageView = cardItemWallet3Binding.itemWallet3ImageBanner
    private val listItems: RecyclerView = cardItemWallet3Binding.itemWallet3ListItems
    private val moreButton: TextView = cardItemWallet3Binding.itemWallet3More
    private val constraintContainer: ConstraintLayout = cardItemWallet3Binding.itemWallet3ConstraintContainer

    /**
     * Nothing runs when opensAt is null or empty. Otherwise the callback registered for that key,
     * if present, receives config.params.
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
        bannerImage.loadImage(config.image ?: "")
        constraintContainer.setBackgroundColor(Color.parseColor(config.backgroundColor))
        if (items.isNotEmpty()) {
            // A fresh adapter is created on each bind. Its items are added before the callback is
            // set and before the adapter is attached.
            val myCouponsAdapter = MyCouponsAdapter(3)
            myCouponsAdapter.addItems(items)
            // Each barcode string from the adapter is passed through to barcodeClick unchanged.
            myCouponsAdapter.setMyCouponsCallback { barcode: String -> barcodeClick(barcode) }
            listItems.adapter = myCouponsAdapter
            setItemVisible(true)
        } else {
            // For an empty list no adapter is attached and itemView goes to AppUtils.hideItemView,
            // yet the button and border are still configured.
            AppUtils.hideItemView(itemView)
        }
        if (config.actionButtonTitle.isNotEmpty()) {
            moreButton.visibility = View.VISIBLE
            moreButton.text = config.actionButtonTitle
            moreButton.setTextColor(Color.parseColor(config.actionButtonColor))
            // The four relative drawable slots may hold null. SRC_IN paints each present drawable
            // in the button color while keeping its shape.
            for (drawable in moreButton.compoundDrawablesRelative) {
                drawable?.colorFilter = PorterDuffColorFilter(Color.parseColor(config.actionButtonColor), PorterDuff.Mode.SRC_IN)
            }
        } else {
            moreButton.gone()
        }

        // An empty strokeColor makes the stroke transparent (color 0). Otherwise the width becomes
        // 2 and the parsed color is applied.
        if (config.strokeColor.isEmpty()) {
            this.cardContainer.setStrokeColor(0)
        } else {
            this.cardContainer.strokeWidth = 2
            this.cardContainer.setStrokeColor(Color.parseColor(config.strokeColor))
        }
    }
}
