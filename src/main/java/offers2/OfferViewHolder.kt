/*
 * Shows one coupon as a card and passes the bound coupon to the redeem callback when its button is
 * tapped.
 */
package offers2

import android.view.View
import adapters.BaseListAdapter
import app.binding.OfferCardBinding
import app.core.ui.gone
import app.core.ui.loadImage
import com.jalnonix.main.data.model.Coupons

class OfferViewHolder(
    itemView: View,
    private val redeemCallback: (Coupons) -> Unit,
    itemOffersCardBinding: OfferCardBinding,
) : BaseListAdapter.BaseViewHolder<OfferCardBinding>(itemView) {
    private val imageView = itemOffersCardBinding.itemOffersImage
    private val titleView = itemOffersCardBinding.itemOfferTitle
    private val detailsView = itemOffersCardBinding.itemOfferDescription
    private val redeemButton = itemOffersCardBinding.itemNorvaVexButton
    private val usedContainer = itemOffersCardBinding.itemOfferUsedContainer

    fun bind(coupons: Coupons) {
        // The listener is replaced on every bind, so a recycled card always redeems the coupon it
        // currently shows.
        redeemButton.setOnClickListener {
            redeemCallback(coupons)
        }

        // Clickability and the used marker are reset on each bind so that state from a previously
        // shown coupon does not carry over.
        redeemButton.isClickable = true
        usedContainer.gone()

        titleView.text = coupons.name
        detailsView.text = coupons.descriptionDetails
        imageView.loadImage(coupons.image)
    }
}
