/*
 * Binds one product tile from an Algolia Hit and handles its quantity, cart and favorite taps. The
 * Hit is both input and shared state: listeners write the quantity and add-to-cart flag back into
 * it. On each bind those flags choose between the progress wheel, a two-second success message, or
 * a quantity reset after a service error. Taps go out through optional callbacks with the SKU,
 * quantity and layout position, so the owner can update the Hit and rebind this row.
 */
package app.home.cards

import android.graphics.Paint
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import adapters.BaseListAdapter
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.recyclerview.widget.RecyclerView
import app.binding.MagentoProductsBinding
import app.prefs.PrefsStore
import com.jalnonix.main.R
import com.jalnonix.main.data.model.AlgoliaHit.Hit
import com.pnikosis.materialishprogress.ProgressWheel
import app.core.ui.gone
import app.core.ui.invisible
import app.core.ui.loadImageWithAuth
import app.core.ui.visible

class MagentoProductViewHolder(
    itemView: View,
    private val addToCartCallback: ((String, Int, Int) -> Unit)?,
    private val productClickCallback: ((String) -> Unit)?,
    private val favoriteAddedCallback: ((String, Int) -> Unit)?,
    private val favoriteRemovedCallback: ((String, Int) -> Unit)?,
    private val userManager: PrefsStore,
    itemMagentoProductsBinding: MagentoProductsBinding
) : BaseListAdapter.BaseViewHolder<MagentoProductsBinding>(itemMagentoProductsBinding.root) {

    private val productImage: ImageView = itemMagentoProductsBinding.itemImage
    private val promoText: TextView = itemMagentoProductsBinding.promoText
    private val descriptionText: TextView = itemMagentoProductsBinding.descriptionText
    private val ratingBar: AppCompatRatingBar = itemMagentoProductsBinding.ratingBar
    private val oldPriceText: TextView = itemMagentoProductsBinding.oldPriceText
    private val newPriceText: TextView = itemMagentoProductsBinding.newPriceText
    private val counterText: TextView = itemMagentoProductsBinding.counterText
    private val plusButton: ImageView = itemMagentoProductsBinding.plusImage
    private val minusButton: ImageView = itemMagentoProductsBinding.minusImage
    private val addToCartButton: ImageView = itemMagentoProductsBinding.addToCartImage
    private val cartActivatedImage: ImageView = itemMagentoProductsBinding.addToCartActivatedImage
    private val successText: TextView = itemMagentoProductsBinding.successText
    private val progressWheel: ProgressWheel = itemMagentoProductsBinding.cartProgressWheel
    private val favButton: ImageButton = itemMagentoProductsBinding.favIcon

    private var selectedPosition: Int = RecyclerView.NO_POSITION

    fun bind(hit: Hit) {
        // Listeners are re-attached on every bind, so each one captures the Hit now shown and not
        // one from an earlier bind of this recycled holder.
        setClickListeners(hit)

        if (hit.showItemProgressBar) progressWheel.visible()
        else progressWheel.invisible()

        if (hit.isItemAddToCartClicked) showAddedFeedback(hit)

        // The error flag is cleared right after the reset, so the quantity returns to 1 only on
        // the first bind after a failed add.
        if (hit.isAddToCartServiceError) {
            resetQuantity(hit)
            hit.isAddToCartServiceError = false
        }

        val magentoImage = hit.imageUrl ?: ""
        val image =
            if (magentoImage.contains("//"))
                Regex("//").replace(magentoImage, "https://")
            else magentoImage

        productImage.loadImageWithAuth(image, true)

        if (userManager.isLogged()) {
            favButton.visible()
            if (hit.isAddedToWishList)
                favButton.setImageResource(R.drawable.ic_favorite_filled)
            else
                favButton.setImageResource(R.drawable.ic_favorite_border)
        }

        descriptionText.text = hit.name
        ratingBar.rating = hit.rating
        ratingBar.numStars = hit.ratingRange
        counterText.text = hit.itemQuantity.toString()
        cartActivatedImage.setImageResource(R.drawable.ic_magento_item_cart)
        addToCartButton.setImageResource(R.drawable.products_cart_home_bg)

        // The currency follows the user's region: AED for UAE users and SAR otherwise. A null
        // price or currency leaves the text null, which TextView shows as empty.
        newPriceText.text = hit.price?.let {
            if (userManager.isUaeUser()) it.aed?.defaultFormatted
            else it.sar?.defaultFormatted
        }

        oldPriceText.text = hit.price?.let {
            if (userManager.isUaeUser()) it.aed?.defaultOriginalFormatted
            else it.sar?.defaultOriginalFormatted
        }

        // OR-ing the strike-through bit leaves the flags unchanged on repeated binds.
        oldPriceText.paintFlags =
            oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        hit.promo?.let {
            promoText.text = it
            promoText.visible()
        } ?: promoText.invisible()
    }

    /**
     * Restores the idle cart state with quantity 1. Only bind calls it, when the last add-to-cart
     * request reported a service error.
     */
    private fun resetQuantity(hit: Hit) {
        hit.itemQuantity = 1
        counterText.text = hit.itemQuantity.toString()
        successText.gone()
        cartActivatedImage.setImageResource(R.drawable.ic_magento_item_cart)
        addToCartButton.setImageResource(R.drawable.products_cart_home_bg)
        addToCartButton.visible()
        cartActivatedImage.visible()
        selectedPosition = RecyclerView.NO_POSITION
    }

    /**
     * Shows the success text, hides the cart images and locks plus and minus, with the quantity
     * already back to 1. After 2000 ms the posted block restores the controls and clears
     * isItemAddToCartClicked, so later binds don't show the message again.
     */
    private fun showAddedFeedback(hit: Hit) {
        successText.visible()
        addToCartButton.invisible()
        cartActivatedImage.invisible()
        plusButton.isClickable = false
        minusButton.isClickable = false
        hit.itemQuantity = 1
        counterText.text = hit.itemQuantity.toString()

        // Restore the cart controls once the success message has been shown
        itemView.postDelayed({
            successText.visibility = View.GONE
            cartActivatedImage.setImageResource(R.drawable.ic_magento_item_cart)
            addToCartButton.setImageResource(R.drawable.products_cart_home_bg)
            addToCartButton.visible()
            cartActivatedImage.visible()
            plusButton.isClickable = true
            minusButton.isClickable = true
            hit.isItemAddToCartClicked = false
            selectedPosition = RecyclerView.NO_POSITION
        }, 2000)
    }

    private fun setClickListeners(hit: Hit) {
        itemView.setOnClickListener {
            selectedPosition = layoutPosition
            productClickCallback?.invoke(hit.url ?: "https://www.shop.example/")
        }

        plusButton.setOnClickListener {
            // The quantity is capped at 99: from 98 one tap gives 99, and any further taps are
            // ignored.
            if (hit.itemQuantity == 99) return@setOnClickListener
            hit.itemQuantity++
            selectedPosition = layoutPosition
            counterText.text = hit.itemQuantity.toString()
            cartActivatedImage.setImageResource(R.drawable.ic_magento_item_cart)
            addToCartButton.setImageResource(R.drawable.products_cart_home_bg)
            addToCartButton.isClickable = true
        }

        minusButton.setOnClickListener {
            // This button never takes the quantity below 1: from 2 one tap gives 1, and further
            // taps are ignored.
            if (hit.itemQuantity == 1) return@setOnClickListener
            selectedPosition = layoutPosition
            hit.itemQuantity--
            counterText.text = hit.itemQuantity.toString()
        }

        addToCartButton.setOnClickListener {
            // Sets the flag that bind reads to show the success feedback the next time this Hit is
            // bound.
            hit.isItemAddToCartClicked = true
            selectedPosition = layoutPosition

            // Logged-out users are sent to the product URL instead, and a null URL falls back to a
            // fixed shop page.
            if (!userManager.isLogged()) {
                productClickCallback?.invoke(hit.url ?: "https://www.shop.example/")
            } else if (hit.itemQuantity > 0) {
                // The wheel shows at once, and the next bind shows or hides it from
                // showItemProgressBar. A null SKU is sent as an empty string.
                progressWheel.visible()
                addToCartButton.isClickable = true
                addToCartCallback?.invoke(hit.sku ?: "", hit.itemQuantity, layoutPosition)
            } else addToCartButton.isClickable = false
        }

        favButton.setOnClickListener {
            val sku = hit.sku ?: ""
            // The icon changes right away, but isAddedToWishList is not changed here, so the next
            // bind shows whatever the owner stored in the Hit.
            if (hit.isAddedToWishList) {
                favoriteRemovedCallback?.invoke(sku, layoutPosition)
                favButton.setImageResource(R.drawable.ic_favorite_border)
            } else {
                favoriteAddedCallback?.invoke(sku, layoutPosition)
                favButton.setImageResource(R.drawable.ic_favorite_filled)
            }
        }
    }
}
