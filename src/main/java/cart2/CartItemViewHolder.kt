/*
 * Fills one cart row from a hit and routes its add, minus and delete taps to the adapter's
 * callbacks. The prefs store picks the currency: a UAE user sees AED figures and everyone else
 * sees SAR. Holders are reused across rows, so bind sets or resets each view state it touches
 * every time it runs.
 */
package cart2

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import com.jalnonix.main.data.model.AlgoliaHit
import adapters.BaseListAdapter
import app.binding.CartItemBinding
import app.core.ui.gone
import app.core.ui.loadImageWithAuth
import app.core.ui.visible
import app.prefs.PrefsStore

class CartItemViewHolder(
    itemView: View,
    private val userManager: PrefsStore,
    private val addClickListener: (Int) -> Unit,
    private val minusClickListener: (Int) -> Unit,
    private val deleteClickListener: (Int) -> Unit,
    viewCartItemBinding: CartItemBinding,
) : BaseListAdapter.BaseViewHolder<CartItemBinding>(itemView) {

    private val imageView = viewCartItemBinding.itemScannedProductImage
    private val categoryView = viewCartItemBinding.scannedProductCategoryTextView
    private val nameView = viewCartItemBinding.scannedProductNameTextView
    private val priceBeforeView = viewCartItemBinding.scannedProductPriceBeforeTextView
    private val priceAfterView = viewCartItemBinding.scannedProductPriceAfterTextView
    private val countView = viewCartItemBinding.productReviewItemCount
    private val minusButton = viewCartItemBinding.productReviewMinusProduct
    private val addButton = viewCartItemBinding.productReviewAddProduct
    private val promoCodeView = viewCartItemBinding.scannedProductPromoCodeTextView
    private val animationView = viewCartItemBinding.animationCartView
    private val deleteButton = viewCartItemBinding.deleteProductBTN

    @SuppressLint("SetTextI18n")
    fun bind(algoliaHit: AlgoliaHit.Hit) {
        // Hides the animation on every bind so a recycled row never keeps it showing for another
        // item.
        animationView.gone()
        // With a null imageUrl no load starts, and the image view keeps whatever it last showed.
        algoliaHit.imageUrl?.let { imageUrl ->
            imageView.loadImageWithAuth(imageUrl)
        }

        categoryView.text = algoliaHit.manufacturer

        nameView.text = algoliaHit.name

        val price = algoliaHit.price

        // The struck-through price is hidden only for a UAE user whose item has neither an AED nor a SAR price
        if ((userManager.isUaeUser() && price?.aed?.defaultOriginalFormatted.isNullOrEmpty() && userManager.isUaeUser() && price?.sar?.defaultOriginalFormatted.isNullOrEmpty())
        ) {
            priceBeforeView.gone()
        } else {
            priceBeforeView.visible()
            priceBeforeView.text = price?.let {
                // A null price sets the text to null.
                if (userManager.isUaeUser()) {
                    it.aed?.defaultOriginalFormatted
                } else {
                    it.sar?.defaultOriginalFormatted
                }
            }
            // OR-ing the strike-through flag is idempotent, so binding the same view repeatedly
            // leaves the flag unchanged.
            priceBeforeView.paintFlags = priceBeforeView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // When promo is null the let block is skipped and the elvis hides the view. Otherwise a
        // code such as "ab12" is shown as "AB12".
        algoliaHit.promo?.let { promo ->
            promoCodeView.visible()
            promoCodeView.text = promo.uppercase()
        } ?: promoCodeView.gone()

        priceAfterView.text = price?.let {
            if (userManager.isUaeUser()) {
                it.aed?.defaultFormatted
            } else {
                it.sar?.defaultFormatted
            }
        }

        countView.text = algoliaHit.quantity

        // bindingAdapterPosition is read when the button is tapped, not at bind time, so the
        // callback gets the row's current position.
        addButton.setOnClickListener { addClickListener(bindingAdapterPosition) }
        // The check reads the quantity of the hit captured at this bind, not any later value.
        minusButton.setOnClickListener {
            // Fires only above 1, so this button never takes quantity below 1. A null or
            // non-numeric quantity does nothing.
            if ((algoliaHit.quantity?.toIntOrNull() ?: 0) > 1) minusClickListener(bindingAdapterPosition)
        }
        deleteButton.setOnClickListener { deleteClickListener(bindingAdapterPosition) }
    }
}
