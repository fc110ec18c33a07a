/*
 * Binds one category cell in three forms: a sub-category from a category screen, a card category
 * or a slider image. Each bind chooses circle or square image views from the config style and
 * loads the image into the shown one. It also sizes the name text by column count and sets or
 * clears a click handler. Card and slider binds capture the card position current at bind time,
 * and their click handlers pass it to trackClick before running the deep-link callback.
 * Sub-category clicks go only to the listener.
 */
package app.banner

import adapters.BaseListAdapter
import android.view.View
import app.binding.ItemCategoriesAdapterBinding
import app.home.cards.CategoriesPositionStore
import com.jalnonix.main.data.remote.response.CardsResponse
import com.jalnonix.main.data.remote.response.CategoryResponse
import deeplink.DeepLinkRegistry
import kotlin.math.roundToInt
import app.core.ui.invisible
import app.core.ui.loadImage
import app.core.ui.postItemEvent
import app.core.ui.visible

/**
 * listener only receives sub-category clicks; card and slider clicks go through trackClick and
 * DeepLinkRegistry instead.
 */
class CategoryItemViewHolder(
    itemView: View,
    private val listener: ((String, String, String, Int) -> Unit)?,
    binding: ItemCategoriesAdapterBinding
) : BaseListAdapter.BaseViewHolder<ItemCategoriesAdapterBinding>(binding.root) {

    private val parentLayout = binding.itemCategoryContainer
    private val nameView = binding.categoryName
    private val circleImage = binding.categoryCircleImage
    private val squareContainer = binding.categorySquareContainer
    private val squareImage = binding.categorySquareImage

    fun bindSubCategory(config: CategoryResponse.Screen.ScreenConfig, item: CategoryResponse.Screen.ScreenData.DataCategory) {
        // The click handler is set only when opensAt is non-blank. Otherwise this call clears the
        // view's existing listener.
        if (item.opensAt.isNotBlank()) {
            // Result not used; the click handler is set either way
            item.image == "url" || item.opensAt == "external_url"
            itemView.setOnClickListener { onSubItemClick(item) }
        } else {
            itemView.setOnClickListener(null)
        }
        val columns = config.columns
        // The compare ignores case, so "Squares" or "squares" make useSquares false and show the
        // square views; any other style shows the circle.
        val useSquares = !config.style.equals("squares", true)
        if (useSquares) {
            circleImage.visible()
            squareImage.invisible()
            squareContainer.invisible()
            circleImage.loadImage(item.image)
        } else {
            circleImage.invisible()
            squareImage.visible()
            squareContainer.visible()
            squareImage.loadImage(item.image)
        }

        // Columns 2 to 4 all give 12f here; any other count, including null, gives 11f.
        when (columns) {
            2 -> nameView.setTextSize(12f)
            3 -> nameView.setTextSize(12f)
            4 -> nameView.setTextSize(12f)
            else -> nameView.setTextSize(11f)
        }
        // A null name sets null text, which a TextView shows as empty.
        nameView.text = item.name?.trim()
    }

    fun bindCard(config: CardsResponse.Config, item: CardsResponse.Category) {
        // A promotion item posts a view event at bind time, again on every rebind. Inside this
        // branch the type is "promotion", so isButton is false and deepLink is null.
        if (item.tracking?.type == "promotion") {
            trackClick(
                itemId = item.id.toString(),
                trackingId = item.tracking?.trackingData?.id ?: "",
                isButton = item.tracking?.type == "button",
                name = item.tracking?.trackingData?.name ?: item.name,
                url = item.url,
                source = TrackingSources.categoriesSource,
                position = SelectionState.selectedPosition,
                isPromotion = true,
                deepLink = if (item.tracking?.type == "button") item.params?.opensAt ?: item.params?.url else null
            )
        }

        // Cells bind right after their card, so this is their card's position; a card bound later
        // overwrites the shared value before this cell is tapped.
        val cardPosition = SelectionState.selectedPosition
        if (!config.opensAt.isNullOrBlank()) {
            // Result not used; the click handler is set either way
            item.image == "url" || config.opensAt == "external_url"
            itemView.setOnClickListener { onCardClick(item, config, cardPosition) }
        }

        // columnsCount is rounded half up, so 2.5 becomes 3 and gets text size 8f.
        val columns = config.columnsCount.toFloat().roundToInt()
        val useSquares = !config.style.equals("squares", true)
        if (useSquares) {
            circleImage.visible()
            squareImage.invisible()
            squareContainer.invisible()
            circleImage.loadImage(item.image)
        } else {
            circleImage.invisible()
            squareImage.visible()
            squareContainer.visible()
            squareImage.loadImage(item.image)
        }

        // Example: columnsCount 4.4 rounds to 4 and gives 7f; counts such as 1 or 6 fall to 5f.
        when (columns) {
            2 -> nameView.setTextSize(9f)
            3 -> nameView.setTextSize(8f)
            4 -> nameView.setTextSize(7f)
            else -> nameView.setTextSize(5f)
        }

        nameView.text = item.name
    }

    fun bindSlider(config: CardsResponse.Config, item: CardsResponse.Images) {
        if (item.tracking?.type == "promotion") {
            // Source here is the literal "Slider7", while onSliderClick uses
            // TrackingSources.sliderSource; the two match while sliderSource keeps its initial
            // value.
            trackClick(
                itemId = item.itemId,
                trackingId = item.tracking?.trackingData?.id ?: "",
                isButton = item.tracking?.type == "button",
                name = item.tracking?.trackingData?.name ?: item.title,
                url = item.url,
                source = "Slider7",
                position = CategoriesPositionStore.position,
                isPromotion = true,
                deepLink = if (item.tracking?.type == "button") item.params?.opensAt ?: item.params?.url else null
            )
        }

        // As in bindCard: the position of this cell's card, kept for its clicks.
        val cardPosition = CategoriesPositionStore.position
        // Here the click depends on the item's own opensAt rather than the config's, and a blank
        // value clears the listener.
        if (!item.opensAt.isNullOrBlank()) {
            itemView.setOnClickListener { onSliderClick(item, cardPosition) }
        } else {
            itemView.setOnClickListener(null)
        }

        // With a columnsCount of 2.4 this rounds to 2 and the text size below is 9f.
        val columns = config.columnsCount.toFloat().roundToInt()

        val useSquares = !config.style.equals("squares", true)
        if (useSquares) {
            circleImage.visible()
            squareImage.invisible()
            squareContainer.invisible()
            circleImage.loadImage(item.image)
        } else {
            circleImage.invisible()
            squareImage.visible()
            squareContainer.visible()
            squareImage.loadImage(item.image)
        }

        when (columns) {
            2 -> nameView.setTextSize(9f)
            3 -> nameView.setTextSize(8f)
            4 -> nameView.setTextSize(7f)
            else -> nameView.setTextSize(5f)
        }

        // GONE hides an empty title without keeping its space. A non-empty title sets VISIBLE
        // again, undoing a GONE left by an earlier bind of this holder.
        if (item.title.isNotEmpty()) { nameView.text = item.title; nameView.visibility = View.VISIBLE } else nameView.visibility = View.GONE
    }

    private fun onSubItemClick(item: CategoryResponse.Screen.ScreenData.DataCategory) {
        listener?.invoke(item.url, item.context, item.name, item.id)
    }

    /**
     * Reports the tap with isPromotion false, then runs the callback for the card config's opensAt
     * with this item's params. So every cell of one card uses the same deep-link key.
     */
    private fun onCardClick(item: CardsResponse.Category, config: CardsResponse.Config, cardPosition: Int) {
        trackClick(
            itemId = item.id.toString(),
            trackingId = item.tracking?.trackingData?.id ?: "",
            isButton = item.tracking?.type == "button",
            name = item.tracking?.trackingData?.name ?: item.name,
            url = item.url,
            source = TrackingSources.categoriesSource,
            position = cardPosition,
            isPromotion = false,
            deepLink = if (item.tracking?.type == "button") item.params?.opensAt ?: item.params?.url else null
        )
        DeepLinkRegistry.getCallback(config.opensAt)?.invoke(item.params)
    }

    /**
     * Same order as onCardClick, but the source is TrackingSources.sliderSource and the callback
     * comes from the item's own opensAt.
     */
    private fun onSliderClick(item: CardsResponse.Images, cardPosition: Int) {
        trackClick(
            itemId = item.itemId,
            trackingId = item.tracking?.trackingData?.id ?: "",
            isButton = item.tracking?.type == "button",
            name = item.tracking?.trackingData?.name ?: item.title,
            url = item.url,
            source = TrackingSources.sliderSource,
            position = cardPosition,
            isPromotion = false,
            deepLink = if (item.tracking?.type == "button") item.params?.opensAt ?: item.params?.url else null
        )
        DeepLinkRegistry.getCallback(item.opensAt)?.invoke(item.params)
    }

    /**
     * The slot string uses this cell's layoutPosition and the card string uses the passed
     * position. Example: source "Categories", layoutPosition 2 and position 5 give
     * "HP_Categories_slot_2" and "HP_Categories_card_5". A holder with no laid-out position gives
     * "_slot_-1".
     */
    fun trackClick(
        itemId: String,
        trackingId: String,
        isButton: Boolean,
        name: String?,
        url: String?,
        source: String,
        position: Int,
        isPromotion: Boolean,
        deepLink: String?
    ) {
        // A null name is sent as an empty title, and the deep link is sent only when isButton is
        // true.
        postItemEvent(
            pushedID = itemId,
            itemID = trackingId,
            itemTitle = name.orEmpty(),
            buttonClicked = isButton,
            creativeName = url,
            creativeSlot = "HP_" + source + "_slot_" + layoutPosition,
            viewPosition = "HP_" + source + "_card_" + position,
            cardPosition = position,
            viewEvent = isPromotion,
            buttonOpenAt = if (isButton) deepLink else null,
        )
    }
}
