/*
 * Binds one blog image card in a horizontal slider. It sets the title, subtitle and image from an
 * Images entry and applies optional colors from the shared Config. A click posts a tracking event,
 * then passes the item's params to the deep-link callback registered for its opensAt key. Events
 * take the slot from layoutPosition and the card from Slider8PositionStore, so that store must
 * hold the right position before any event fires.
 */
package app.home.cards2

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.banner.dpToPx
import app.binding.ItemSlider8BlogBinding
import app.core.ui.loadImage
import app.core.ui.postItemEvent
import app.home.cards.Slider8PositionStore
import adapters.BaseListAdapter
import com.jalnonix.main.data.remote.response.CardsResponse
import deeplink.DeepLinkRegistry

class BlogSlider8ViewHolder(itemView: View, itemSlider8BlogBinding: ItemSlider8BlogBinding) :
    BaseListAdapter.BaseViewHolder<ItemSlider8BlogBinding>(itemSlider8BlogBinding.root) {
    fun bind(imageUrl: CardsResponse.Images, config: CardsResponse.Config) {
        val opensAt = imageUrl.opensAt
        if (!opensAt.isNullOrBlank()) {
            itemView.setOnClickListener {
                trackClick(imageUrl, false)
                DeepLinkRegistry.getCallback(imageUrl.opensAt)?.invoke(imageUrl.params)
            }
        } else {
            // View holders are recycled, so without this a card with no target would keep the
            // previous item's click action.
            itemView.setOnClickListener(null)
        }
        titleView.text = imageUrl.title
        subtitleView.text = imageUrl.description
        if (!config.imageTitleColor.isNullOrBlank()) {
            titleView.setTextColor(Color.parseColor(config.imageTitleColor))
        }
        if (!config.imageDescriptionColor.isNullOrBlank()) {
            subtitleView.setTextColor(Color.parseColor(config.imageDescriptionColor))
        }
        imageView.loadImage(imageUrl.image)
        // A "promotion" item posts a view event with viewEvent true on every bind, not on a click,
        // so the event repeats each time the card is rebound.
        if (imageUrl.tracking?.type == "promotion") {
            trackClick(imageUrl, true)
        }
    }

    /**
     * With layoutPosition 2 and store position 5, this sends slot "HP_Slider8_slot_2" and view
     * "HP_Slider8_card_5".
     */
    private fun trackClick(g: CardsResponse.Images, isAutoTriggered: Boolean) {
        postItemEvent(
            pushedID = g.itemId,
            itemID = g.tracking?.trackingData?.id.orEmpty(),
            itemTitle = g.tracking?.trackingData?.name.orEmpty(),
            buttonClicked = g.tracking?.type == "button",
            creativeName = g.image,
            creativeSlot = "HP_Slider8_slot_$layoutPosition",
            viewPosition = "HP_Slider8_card_${Slider8PositionStore.position}",
            cardPosition = Slider8PositionStore.position,
            viewEvent = isAutoTriggered,
            buttonOpenAt = if (g.tracking?.type == "button") {
                // Only "button" tracking reports a target: params.opensAt first, then params.url.
                g.params?.opensAt ?: g.params?.url
            } else {
                null
            }
        )
    }

    val imageView: AppCompatImageView = itemSlider8BlogBinding.itemSlider8ImageView

    val titleView: AppCompatTextView = itemSlider8BlogBinding.itemSlider8TitleTextView

    val subtitleView: AppCompatTextView = itemSlider8BlogBinding.itemSlider8SubtitleTextView

    fun setHorizontalMargins(left: Int, right: Int) {
        // The dp values are converted to pixels and the vertical margins are set to zero. The cast
        // requires the item to be laid out by a RecyclerView, and reassigning the params requests
        // a new layout.
        val params = itemView.layoutParams as RecyclerView.LayoutParams
        params.setMargins(
            left.dpToPx(itemView.context),
            0,
            right.dpToPx(itemView.context),
            0
        )
        itemView.layoutParams = params
    }
}
