/*
 * Binds one product hit from search results to one of three row layouts (list, grid or
 * alternatives) and turns taps on that row into calls to the listener lambdas given to the
 * constructor. The constructor picks the layout's binding, and bindViews copies its views into
 * shared lateinit fields, so every later method works the same way whatever the layout. The
 * adapter calls bindItem for each hit; it registers the click handlers again, then redraws
 * progress, favorite, price, badge and stock state from flags stored on the hit. Click handlers
 * change the hit itself (itemQuantity, isItemAddToCartClicked), and the next bindItem reads those
 * flags back, so the hit carries cart state from one bind to the next.
 */
package app.search

import android.annotation.SuppressLint
import android.graphics.Paint
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.jalnonix.main.R
import adapters.BaseListAdapter
import api.model.StockStatus
import app.binding.ItemSearchAlgoliaGridBinding
import app.binding.ItemSearchAlternativesBinding
import app.binding.SearchAlgoliaItemBinding
import app.common.LocaleHelper
import app.core.ui.gone
import app.core.ui.invisible
import app.core.ui.isGlobalStore
import app.core.ui.loadImageWithAuth
import app.core.ui.loadResourceImage
import app.core.ui.visible
import app.prefs.PrefsStore
import com.jalnonix.main.data.model.AlgoliaHit
import deeplink.DeepLinkRegistry
import com.jalnonix.main.data.remote.response.DeepLinkParams
import com.pnikosis.materialishprogress.ProgressWheel
import me.grantland.widget.AutofitTextView

/**
 * The root view given to the base holder is the first non-null binding, but bindViews chooses by
 * the two layout flags, so the binding that matches the flags must be the one supplied or the !!
 * in bindViews throws. isAlternativesLayout wins over isListLayout, and when both are false the
 * grid binding is used. stockThreshold is the stock count at or below which a global-store item
 * shows how many units are left.
 */
@SuppressLint("SuspiciousIndentation")
class SearchItemViewHolder(
        private val addToCartListener: ((String?, Int?, Int?, AlgoliaHit.Hit?) -> Unit)? = null,
        private val itemClickListener: ((String?, String?, Int?, String?, AlgoliaHit.Hit?) -> Unit)? = null,
        private val favoriteAddListener: ((String?, Int?) -> Unit)? = null,
        private val favoriteRemoveListener: ((String?) -> Unit)? = null,
        private val alternativesClickListener: ((AlgoliaHit.Hit?) -> Unit)? = null,
        private val unavailableClickListener: ((String?, Int?, Int?, Boolean?) -> Unit)? = null,
        private val maxQuantityListener: ((Int?, Int?) -> Unit)? = null,
        private val isAlternativesLayout: Boolean,
        private val isListLayout: Boolean,
        private val itemBinding: SearchAlgoliaItemBinding? = null,
         private val gridBinding: ItemSearchAlgoliaGridBinding? = null,
         private val alternativesBinding: ItemSearchAlternativesBinding? = null,
        private val userManager: PrefsStore,
        private val stockThreshold:Int = 0
        ) : BaseListAdapter.BaseViewHolder<SearchAlgoliaItemBinding>(
        (itemBinding?.root ?: gridBinding?.root ?: alternativesBinding!!.root)
) {
    /**
     * Adapter position of the last tapped row. It is lowered by one when proTypeChanges is set
     * before it is reported to itemClickListener. completeCartAddition and resetQuantity set it
     * back to NO_POSITION.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION


    /**
     * Every view below is assigned in bindViews from init, before any other method can run, so
     * none of them is read while still uninitialised.
     */
    lateinit var image: ImageView
    lateinit var redBoxPlImage: ImageView
    lateinit var onlineOnlyImage: ImageView
    lateinit var promoText: TextView
    lateinit var titleText: TextView
    lateinit var descriptionText: TextView
    lateinit var ratingBar: AppCompatRatingBar
    lateinit var oldPriceText: TextView
    lateinit var newPriceText: TextView
    lateinit var counterText: TextView
    lateinit var plusImage: ImageView
    lateinit var minusImage: ImageView
    lateinit var addToCartImage: ImageView
    lateinit var cartProgressWheel: ProgressWheel
    lateinit var erxRequiredText: TextView
    lateinit var itemLoveImageButton: ImageButton
    lateinit var alternativesButton: MaterialButton
    lateinit var availabilityText: AutofitTextView
    lateinit var itemFailedText: TextView

    /**
     * bindViews must run first because setupERXClickListener reads erxRequiredText; in the other
     * order the lateinit read would throw.
     */
    init {
        bindViews(isListLayout)
        setupERXClickListener()
    }

    /**
     * This handler lasts only until the first bindItem, when bindClickListeners replaces it on the
     * same view with a version that knows the item.
     */
    private fun setupERXClickListener() {
        erxRequiredText.setOnClickListener {
            if (userManager.isErxFeatureEnabled()) {
                // Calls the callback registered under "erx" with default params; if nothing is
                // registered under that key, the ?. call does nothing.
                DeepLinkRegistry.getCallback("erx")?.invoke(DeepLinkParams())
            }
        }
    }

    /**
     * Each view is chosen by the same three-way rule: the alternatives binding if
     * isAlternativesLayout, else the list binding if isListLayout, else the grid binding. The
     * trailing !! makes a missing binding or view fail here, at construction, not at the first
     * bind.
     */
    private fun bindViews(isListLayout: Boolean) {
        image = when {
            isAlternativesLayout -> alternativesBinding?.magentoItemImageView
            isListLayout -> itemBinding?.magentoItemImageView
            else -> gridBinding?.magentoItemImageView
        }!!

        redBoxPlImage = when {
            isAlternativesLayout -> alternativesBinding?.redBoxPlImageView
            isListLayout -> itemBinding?.redBoxPlImageView
            else -> gridBinding?.redBoxPlImageView
        }!!

        onlineOnlyImage = when {
            isAlternativesLayout -> alternativesBinding?.magentoOnlineOnlyImageView
            isListLayout -> itemBinding?.magentoOnlineOnlyImageView
            else -> gridBinding?.magentoOnlineOnlyImageView
        }!!

        promoText = when {
            isAlternativesLayout -> alternativesBinding?.magentoItemPromoTextView
            isListLayout -> itemBinding?.magentoItemPromoTextView
            else -> gridBinding?.magentoItemPromoTextView
        }!!

        titleText = when {
            isAlternativesLayout -> alternativesBinding?.magentoItemTitleTextView
            isListLayout -> itemBinding?.magentoItemTitleTextView
            else -> gridBinding?.magentoItemTitleTextView
        }!!

        descriptionText = when {
            isAlternativesLayout -> alternativesBinding?.magentoItemDescriptionTextView
            isListLayout -> itemBinding?.magentoItemDescriptionTextView
            else -> gridBinding?.magentoItemDescriptionTextView
        }!!

        ratingBar = when {
            isAlternativesLayout -> alternativesBinding?.magentoItemRatingBar
            isListLayout -> itemBinding?.magentoItemRatingBar
            else -> gridBinding?.magentoItemRatingBar
        }!!

        oldPriceText = when {
            isAlternativesLayout -> alternativesBinding?.magentoOldPriceTextView
            isListLayout -> itemBinding?.magentoOldPriceTextView
            else -> gridBinding?.magentoOldPriceTextView
        }!!

        newPriceText = when {
            isAlternativesLayout -> alternativesBinding?.magentoNewPriceTextView
            isListLayout -> itemBinding?.magentoNewPriceTextView
            else -> gridBinding?.magentoNewPriceTextView
        }!!

        counterText = when {
            isAlternativesLayout -> alternativesBinding?.magentoItemCounterTextView
            isListLayout -> itemBinding?.magentoItemCounterTextView
            else -> gridBinding?.magentoItemCounterTextView
        }!!

        plusImage = when {
            isAlternativesLayout -> alternativesBinding?.magentoItemPlusImageView
            isListLayout -> itemBinding?.magentoItemPlusImageView
            else -> gridBinding?.magentoItemPlusImageView
        }!!

        minusImage = when {
            isAlternativesLayout -> alternativesBinding?.magentoItemMinusImageView
            isListLayout -> itemBinding?.magentoItemMinusImageView
            else -> gridBinding?.magentoItemMinusImageView
        }!!

        addToCartImage = when {
            isAlternativesLayout -> alternativesBinding?.magentoItemAddToCartImageView
            isListLayout -> itemBinding?.magentoItemAddToCartImageView
            else -> gridBinding?.magentoItemAddToCartImageView
        }!!

        cartProgressWheel = when {
            isAlternativesLayout -> alternativesBinding?.magentoItemCartProgressWheel
            isListLayout -> itemBinding?.magentoItemCartProgressWheel
            else -> gridBinding?.magentoItemCartProgressWheel
        }!!

        erxRequiredText = when {
            isAlternativesLayout -> alternativesBinding?.magentoItemErxRequiredTextView
            isListLayout -> itemBinding?.magentoItemErxRequiredTextView
            else -> gridBinding?.magentoItemErxRequiredTextView
        }!!

        itemLoveImageButton = when {
            isAlternativesLayout -> alternativesBinding?.magentoFavIcon
            isListLayout -> itemBinding?.magentoFavIcon
            else -> gridBinding?.magentoFavIcon
        }!!

        // The button is taken from the alternatives layout too; bindItem keeps it hidden there
        // even for out-of-stock items.
        alternativesButton = when {
            isAlternativesLayout -> alternativesBinding?.magentoItemAlternativesButton
            isListLayout -> itemBinding?.magentoItemAlternativesButton
            else -> gridBinding?.magentoItemAlternativesButton
        }!!

        availabilityText = when {
            isAlternativesLayout -> alternativesBinding?.magentoItemAvailabilityStockTextView
            isListLayout -> itemBinding?.magentoItemAvailabilityStockTextView
            else -> gridBinding?.magentoItemAvailabilityStockTextView
        }!!

        itemFailedText = when {
            isAlternativesLayout -> alternativesBinding?.magentoItemFailedTextView
            isListLayout -> itemBinding?.magentoItemFailedTextView
            else -> gridBinding?.magentoItemFailedTextView
        }!!
    }

    /**
     * Guards run in a fixed order: ERX and out-of-stock items do nothing, guests are sent to the
     * product page, global-store items outside "deliverfromstore" delivery are reported as
     * unavailable, and only after all of these is the cart listener called.
     */
    private fun setAddToCartClickListener(proTypeChanges: Boolean, item: AlgoliaHit.Hit) {
        addToCartImage.setOnClickListener {
            selectedPosition = bindingAdapterPosition

            if (item.isERXItem || item.productState == StockStatus.OUT_OF_STOCK) {
                return@setOnClickListener
            }

            if (userManager.isLogged().not()) {
                if(proTypeChanges){
                    // Shifts the reported position by one, e.g. a tap at adapter position 5
                    // reports 4. Row and image taps apply the same shift.
                    selectedPosition -= 1
                }
                // A guest tap opens the product the same way a row tap does. The url falls back to
                // a fixed storefront address, the name falls back to empty, and the sku gets a
                // "sku_" prefix, e.g. sku 123 becomes "sku_123".
                itemClickListener?.invoke(
                        item.url ?: "https://www.storefront.example/",
                        item.name ?: "",
                        selectedPosition,
                        "sku_${item.sku}",
                        item
                )
                return@setOnClickListener
            }

            if (item.global_filter.isGlobalStore() && userManager.deliveryMethod != "deliverfromstore") {
                // This call gets the raw bindingAdapterPosition, with no proTypeChanges shift,
                // along with the current quantity and wishlist flag.
                unavailableClickListener?.invoke(
                        item.sku ?: "",
                        item.itemQuantity,
                        bindingAdapterPosition,
                        item.isAddedToWishList
                )
                return@setOnClickListener
            }

            // Set before the listener is called. The next bindItem sees the flag and runs
            // completeCartAddition, which puts the quantity back to 1 and clears the flag.
            item.isItemAddToCartClicked = true
            // The wheel is shown and the image emptied before the listener is called. bindItem
            // later redraws them from showItemProgressBar.
            if (item.itemQuantity > 0) {
                cartProgressWheel.visible()
                addToCartImage.setImageResource(R.drawable.ic_empty_add_to_cart)
                // Stops repeat taps from sending the same add again while the wheel spins.
                // setOnClickListener on the next bind makes the view clickable again.
                addToCartImage.isClickable = false

                // A detached holder reports NO_POSITION (-1), so no add is sent, although the flag
                // above is already set and the wheel is already showing.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    addToCartListener?.invoke(
                            item.sku ?: "",
                            item.itemQuantity,
                            bindingAdapterPosition,
                            item
                    )
                }
            } else {
                // With zero quantity nothing is sent; the button simply stops responding until a
                // plus tap or a rebind makes it clickable again.
                addToCartImage.isClickable = false
            }
        }
    }

    /**
     * Holders are recycled, so every handler must capture the current item; that is why bindItem
     * calls this on every bind and init does not do it once.
     */
    private fun bindClickListeners(item: AlgoliaHit.Hit, proTypeChanges: Boolean) {
        itemView.setOnClickListener {
            selectedPosition = bindingAdapterPosition

            if(proTypeChanges){
                selectedPosition -= 1
            }
            itemClickListener?.invoke(
                    item.url ?: "https://www.storefront.example/",
                    item.name ?: "",
                    selectedPosition,
                    "sku_${item.sku}",
                    item
            )
        }

        // The image has its own handler with the same effect as a row tap, because its own
        // clickable area would otherwise take the tap away from the row.
        image.setOnClickListener {
            selectedPosition = bindingAdapterPosition

            if(proTypeChanges){
                selectedPosition -= 1
            }
            itemClickListener?.invoke(
                    item.url ?: "https://www.storefront.example/",
                    item.name ?: "",
                    selectedPosition,
                    "sku_${item.sku}",
                    item
            )
        }

        plusImage.setOnClickListener {
            // Expects max_qty to be set. When the quantity has reached it, the listener is told
            // and nothing changes, e.g. quantity 5 with max_qty 5 reports (5, 5).
            if (item.itemQuantity >= item.max_qty!!) {
                maxQuantityListener?.invoke(item.itemQuantity, item.max_qty!!)
                return@setOnClickListener
            }

            // Even below max_qty the counter stops at 99; e.g. with max_qty 120, a tap at 99 does
            // nothing and tells no one.
            if (item.itemQuantity != 99) {
                item.itemQuantity++
                selectedPosition = bindingAdapterPosition
                counterText.text = item.itemQuantity.toString()
                // Raising the quantity also brings back the full add-to-cart icon and click, which
                // a tap at zero quantity had turned off.
                addToCartImage.setImageResource(R.drawable.ic_add_to_cart)
                addToCartImage.isClickable = true
            }
        }

        minusImage.setOnClickListener {
            // Minus never takes the quantity below 1, and unlike plus it leaves the add-to-cart
            // icon as it is.
            if (item.itemQuantity == 1) return@setOnClickListener
            selectedPosition = bindingAdapterPosition
            item.itemQuantity--
            counterText.text = item.itemQuantity.toString()
        }

        // Picks the branch from isAddedToWishList as it is at tap time. Only the icon changes
        // here, not the flag; bindItem redraws the icon from the flag on the next bind. Guests
        // still trigger the add call, but their icon is not filled.
        itemLoveImageButton.setOnClickListener {
            if (item.isAddedToWishList) {
                favoriteRemoveListener?.invoke(item.sku ?: "")
                itemLoveImageButton.setImageResource(R.drawable.ic_favorite_border)
            } else {
                favoriteAddListener?.invoke(item.sku ?: "", bindingAdapterPosition)
                if (userManager.isLogged()) {
                    itemLoveImageButton.setImageResource(R.drawable.ic_favorite_filled)
                }
            }
        }

        alternativesButton.setOnClickListener {
            alternativesClickListener?.invoke(item)
        }

        setAddToCartClickListener(proTypeChanges, item)

        // Replaces the handler from init. Guests are sent to the product with the shifted
        // position. Logged-in users go there with the raw position only when the ERX feature is
        // enabled; otherwise the tap does nothing.
        erxRequiredText.setOnClickListener {
            selectedPosition = bindingAdapterPosition
            when {
                !userManager.isLogged() -> {
                    if(proTypeChanges){
                        selectedPosition -= 1
                    }
                    itemClickListener?.invoke(
                            item.url ?: "https://www.storefront.example/",
                            item.name ?: "",
                            selectedPosition,
                            "sku_${item.sku}",
                            item
                    )
                }
                userManager.isErxFeatureEnabled() -> {
                    itemClickListener?.invoke(
                            item.url ?: "https://www.storefront.example/",
                            item.name ?: "",
                            selectedPosition,
                            "sku_${item.sku}",
                            item
                    )
                }
            }
        }
    }

    /**
     * Click handlers are bound first, then visual state is redrawn from the hit's flags. The
     * pending-add and error flags are handled before the stock branch, which can later change
     * clickability and icons.
     */
    fun bindItem(item: AlgoliaHit.Hit, proTypeChanges: Boolean) {
        bindClickListeners(item, proTypeChanges)

        // Turns the hit's progress flag into wheel visibility and the add-to-cart icon, so a
        // recycled holder does not keep another item's spinner.
        if (item.showItemProgressBar) {
            cartProgressWheel.visible()
            addToCartImage.setImageResource(R.drawable.ic_empty_add_to_cart)
        } else {
            cartProgressWheel.invisible()
            addToCartImage.setImageResource(R.drawable.ic_add_to_cart)
        }
        // For guests the favorite icon is not set here, so it keeps whatever drawable the layout
        // or an earlier bind left on it.
        itemLoveImageButton.visible()

        if (userManager.isLogged()) {
            if (item.isAddedToWishList) {
                itemLoveImageButton.setImageResource(R.drawable.ic_favorite_filled)
            } else {
                itemLoveImageButton.setImageResource(R.drawable.ic_favorite_border)
            }
        }

        // Finishes an add that a tap started, as traced in setAddToCartClickListener.
        if (item.isItemAddToCartClicked) {
            completeCartAddition(item)
        }

        if (item.isAddToCartServiceError) {
            resetQuantity(item)
            // Cleared after one reset, so later binds of the same hit do not put its quantity back
            // to 1 again.
            item.isAddToCartServiceError = false
        }

        with(item) {
            if (redBoxPlCustom) {
                redBoxPlImage.visible()
                redBoxPlImage.loadImageWithAuth(redBoxPlImageUrl, isAuth = true)
            } else {
                redBoxPlImage.gone()
            }

            // rating is converted to Float, and numStars is taken from the hit's ratingRange, so
            // the star count can differ from item to item.
            ratingBar.rating = rating.toFloat()
            ratingBar.numStars = ratingRange

            val imageUrlOrEmpty = imageUrl ?: ""
            val newImageUrl = if (imageUrlOrEmpty.startsWith("//")) {
                imageUrlOrEmpty.replace(Regex("//"), "https://")
            } else {
                imageUrlOrEmpty
            }
            image.loadImageWithAuth(newImageUrl, isAuth = true)

            // The title line shows the manufacturer and the description line shows the product
            // name.
            titleText.text = manufacturer
            descriptionText.text = name
            counterText.text = itemQuantity.toString()
            addToCartImage.setImageResource(R.drawable.ic_add_to_cart)

            // Uses the AED amounts for UAE users and the SAR amounts for everyone else. A null
            // price or currency leaves the text null, so the view shows nothing.
            val priceInfo = item.price?.let {
                if (userManager.isUaeUser()) {
                    it.aed?.defaultFormatted
                } else {
                    it.sar?.defaultFormatted
                }
            }
            newPriceText.text = priceInfo

            val oldPriceInfo = item.price?.let {
                if (userManager.isUaeUser()) {
                    it.aed?.defaultOriginalFormatted
                } else {
                    it.sar?.defaultOriginalFormatted
                }
            }
            oldPriceText.text = oldPriceInfo
            // OR-ing the strike-through flag keeps the existing paint flags, and binding again has
            // no further effect.
            oldPriceText.paintFlags = oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // A null promo makes the view invisible rather than gone, so the row keeps its layout
            // space.
            promo?.let {
                promoText.text = it
                promoText.visible()
            } ?: run {
                promoText.invisible()
            }

            // The badge is chosen only by whether global_filter marks a global-store item.
            if(!global_filter.isGlobalStore()) {
                if (LocaleHelper.getLanguage(itemView.context) == "en") {
                    onlineOnlyImage.loadResourceImage(R.drawable.ic_new_express)
                } else {
                    onlineOnlyImage.loadResourceImage(R.drawable.ic_new_express)
                }
            }else{
                if (LocaleHelper.getLanguage(itemView.context) == "en") {
                    onlineOnlyImage.loadResourceImage(R.drawable.ic_new_global)
                } else {
                    onlineOnlyImage.loadResourceImage(R.drawable.ic_new_global)
                }
            }

            // The ERX state wins over productState: prescription items always show the ERX label
            // and dimmed quantity controls, whatever their stock.
            if (isERXItem) {
                if (userManager.isErxFeatureEnabled()) {
                    erxRequiredText.visible()
                } else {
                    erxRequiredText.gone()
                }
                promoText.invisible()
                alternativesButton.gone()
                availabilityText.visible()
                updateAvailabilityStatus(StockStatus.ERX_ITEM,item)
                setQuantityControlsEnabled(false)
                itemFailedText.gone()
            } else {
                erxRequiredText.invisible()
                // States that do not call setQuantityControlsEnabled (CHECKING,
                // OUT_OF_STOCK_NO_ALTERNATIVES, UNCHECKED) keep whatever control state the view
                // had, which may come from a recycled item.
                when (productState) {
                    StockStatus.CHECKING -> {
                        alternativesButton.gone()
                        availabilityText.visible()
                        updateAvailabilityStatus(StockStatus.CHECKING,item)
                        itemFailedText.gone()
                    }
                    StockStatus.IN_STOCK -> {
                        alternativesButton.gone()
                        availabilityText.visible()
                        updateAvailabilityStatus(StockStatus.IN_STOCK,item)
                        setQuantityControlsEnabled(true)
                        itemFailedText.gone()
                    }
                    StockStatus.OUT_OF_STOCK_NO_ALTERNATIVES -> {
                        alternativesButton.gone()
                        availabilityText.invisible()
                        itemFailedText.gone()
                    }
                    StockStatus.OUT_OF_STOCK -> {
                        // Shows the alternatives button only outside the alternatives layout, so a
                        // row already listing alternatives offers none of its own.
                        if (item.alternativeProducts.toString().isEmpty().not() && !isAlternativesLayout) {
                            alternativesButton.visible()
                        }else{
                            alternativesButton.gone()
                        }
                        promoText.invisible()
                        availabilityText.visible()
                        updateAvailabilityStatus(StockStatus.OUT_OF_STOCK,item)
                        setQuantityControlsEnabled(false)
                        itemFailedText.gone()
                    }
                    // A failed stock check hides the label but leaves the controls enabled, so the
                    // item can still be added.
                    StockStatus.FAILED -> {
                        alternativesButton.gone()
                        availabilityText.invisible()
                        itemFailedText.gone()
                        setQuantityControlsEnabled(true)
                    }

                    StockStatus.UNCHECKED ->{
                        alternativesButton.gone()
                        availabilityText.invisible()
                        itemFailedText.gone()
                    }
                    else -> {}

                }
            }
        }
    }

    /**
     * Puts the row back to its idle state after an add: the quantity goes back to 1, the controls
     * are clickable again, and the flag and selectedPosition are cleared so the next bind does not
     * repeat this.
     */
    private fun completeCartAddition(item: AlgoliaHit.Hit) {
        addToCartImage.invisible()
        plusImage.isClickable = false
        minusImage.isClickable = false

        with(item) {
            itemQuantity = 1
            counterText.text = itemQuantity.toString()
            addToCartImage.setImageResource(R.drawable.ic_add_to_cart)
            addToCartImage.visible()
            plusImage.isClickable = true
            minusImage.isClickable = true
            isItemAddToCartClicked = false
            selectedPosition = RecyclerView.NO_POSITION
        }
    }

    /**
     * Like completeCartAddition but for a failed add: it resets the quantity and icon and leaves
     * the controls' clickability and the pending-add flag as they are.
     */
    private fun resetQuantity(item: AlgoliaHit.Hit) {
        with(item) {
            itemQuantity = 1
            counterText.text = itemQuantity.toString()
            addToCartImage.setImageResource(R.drawable.ic_add_to_cart)
            addToCartImage.visible()
            selectedPosition = RecyclerView.NO_POSITION
        }
    }

    /**
     * For "ar" the icon goes on the right (end) side and for other languages on the left, matching
     * reading direction. States with no branch leave the text, colour and icon from the previous
     * bind.
     */
    private fun updateAvailabilityStatus(stockStatus: StockStatus, item: AlgoliaHit.Hit) {
        when (stockStatus) {
            StockStatus.CHECKING -> {
                availabilityText.text = itemView.context.getText(R.string.search_checking_stock_label)
                availabilityText.setTextColor(ContextCompat.getColor(itemView.context, R.color.mainColorPrimary))
                if (LocaleHelper.getLanguage(itemView.context) == "ar") {
                    availabilityText.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_check_state,  0)
                } else {
                    availabilityText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_state,0, 0,  0)
                }
            }
            // The in-stock text comes from formatAvailability and may include a remaining count.
            StockStatus.IN_STOCK -> {
                availabilityText.text = formatAvailability(item)
                availabilityText.setTextColor(ContextCompat.getColor(itemView.context, R.color.green_sold))

                if (LocaleHelper.getLanguage(itemView.context) == "ar") {
                    availabilityText.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_new_available,  0)
                } else {
                    availabilityText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_new_available,0, 0,  0)
                }
            }
            StockStatus.OUT_OF_STOCK -> {
                availabilityText.text = itemView.context.getText(R.string.not_available)
                availabilityText.setTextColor(ContextCompat.getColor(itemView.context, R.color.crimson))

                if (LocaleHelper.getLanguage(itemView.context) == "ar") {
                    availabilityText.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_new_not_available,  0)
                } else {
                    availabilityText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_new_not_available,0, 0,  0)
                }

            }

            StockStatus.ERX_ITEM -> {
                availabilityText.text = itemView.context.getText(R.string.search_erx_label)
                availabilityText.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey))

                if (LocaleHelper.getLanguage(itemView.context) == "ar") {
                    availabilityText.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.require_prescription,  0)
                } else {
                    availabilityText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.require_prescription,0, 0,  0)
                }
            }

            else -> { }
        }
    }

    /**
     * Swaps the plus, minus and cart drawables between full and dimmed sets, and turns the plus
     * and minus taps on or off to match.
     */
    private fun setQuantityControlsEnabled(enabled: Boolean) {
        if (enabled) {
            plusImage.setBackgroundResource(R.drawable.ic_plus_icon)
            minusImage.setBackgroundResource(R.drawable.ic_minus_icon)
            addToCartImage.setImageResource(R.drawable.ic_add_to_cart)
            addToCartImage.isClickable = true
            minusImage.isClickable = true
            plusImage.isClickable = true
        } else {
            plusImage.setBackgroundResource(R.drawable.ic_plus_icon_dim)
            minusImage.setBackgroundResource(R.drawable.ic_minus_icon_dim)
            addToCartImage.setImageResource(R.drawable.ic_add_to_cart_dim)
            addToCartImage.isClickable = true
            minusImage.isClickable = false
            plusImage.isClickable = false
        }
    }

    /**
     * Only global-store items can show a count: with stockThreshold 5, a stock of 3 gives
     * available_left filled with "3", while a stock of 6 gives the plain label. With the default
     * threshold of 0, only a stock of 0 or less shows a count. Other items always get the plain
     * label.
     */
    private fun formatAvailability(item: AlgoliaHit.Hit) = item.run {
        if(global_filter.isGlobalStore()){
            if(stockQuantity <= stockThreshold){
                itemView.context.getString(R.string.available_left, stockQuantity.toString())
            }else{
                itemView.context.getString(R.string.available)
            }
        }else{
            itemView.context.getString(R.string.available)
        }
    }
}
