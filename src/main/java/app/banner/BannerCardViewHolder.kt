/*
 * Binds a single banner image into a full-size item view, taking either a category banner
 * (DataImage) or a card response image; the image's height follows the ratio given at
 * construction. Each bind call posts a view event when the tracking type is "promotion". It also
 * installs a click handler that first posts a click event and then calls the deep-link callback
 * registered for the item's opensAt value. Both tracking methods build the same event fields from
 * the holder's layout and adapter positions plus the shared BannerPositionHolder.position.
 */
package app.banner

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import adapters.BaseListAdapter.BaseViewHolder
import app.binding.CardBannerItemBinding
import app.core.ui.loadImage
import app.core.ui.postItemEvent
import com.jalnonix.main.data.remote.response.CardsResponse
import com.jalnonix.main.data.remote.response.CategoryResponse.Data.Banner.DataImage
import deeplink.DeepLinkRegistry

/**
 * imageRatio is inserted after "H," into the image's ConstraintLayout dimension ratio, so with
 * "16:9" the height is derived from the width at 16:9.
 */
class BannerCardViewHolder(
    itemView: View,
    itemCardBannerAdapterBinding: CardBannerItemBinding,
    val imageRatio: String
) : BaseViewHolder<CardBannerItemBinding>(
    itemCardBannerAdapterBinding.root
) {
    val bannerImage: AppCompatImageView = itemCardBannerAdapterBinding.cardPagerImage

    fun bindItem(item: DataImage) {
        when (item.opensAt) {
            "url" -> {}
            "external_url" -> {}
        }
        // The promotion view event is posted on every call, so each rebind of a recycled holder
        // posts it again.
        if (item.tracking?.type == "promotion") {
            trackItem(item, true)
        }
        itemView.setOnClickListener {
            trackItem(item, false)
        // When no callback is registered for opensAt, a click only posts the tracking event.
        DeepLinkRegistry.getCallback(item.opensAt)?.invoke(item.params)
        }

        // The item view's layout params are replaced with a new object, so any margins set on it
        // earlier are dropped.
        itemView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // The safe cast leaves the ratio unchanged when the image is not a direct ConstraintLayout
        // child.
        val params = bannerImage.layoutParams as? ConstraintLayout.LayoutParams
        if (params != null) {
            params.apply {
                dimensionRatio = "H,$imageRatio"
            }
            // Reassigning the params makes the view request a new layout with the ratio applied.
            bannerImage.layoutParams = params
        }

        bannerImage.loadImage(item.image)
    }

    fun bindCard(item: CardsResponse.Images) {
        val tracking = item.tracking?.type == "promotion"
        if (tracking) {
            trackCard(item, true)
        }
        if (!item.opensAt.isNullOrBlank()) {
            when (item.opensAt) {
                "url" -> {}
                "external_url" -> {}
            }

            itemView.setOnClickListener {
                trackCard(item, false)
                DeepLinkRegistry.getCallback(item.opensAt)?.invoke(item.params)
            }
        } else {
            // Holders are reused, so clearing the listener stops a row without opensAt from
            // opening the previous item's link.
            itemView.setOnClickListener(null)
        }

        itemView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        val params = bannerImage.layoutParams as? ConstraintLayout.LayoutParams
        if (params != null) {
            params.apply {
                dimensionRatio = "H,$imageRatio"
            }
            bannerImage.layoutParams = params
        }

        bannerImage.loadImage(item.image)
    }

    /**
     * pushedID comes from itemId, and with layoutPosition 2 the slot is "HP_Slider_2_slot_2";
     * viewPosition reads the shared BannerPositionHolder.position instead of this holder's own
     * position.
     */
    fun trackCard(item: CardsResponse.Images, promotion: Boolean) {
        // buttonClicked and buttonOpenAt depend on the tracking type, not on the promotion flag.
        // buttonOpenAt prefers params.opensAt over params.url.
        postItemEvent(
            pushedID = item.itemId,
            itemID = item.tracking?.trackingData?.id ?: "",
            itemTitle = item.tracking?.trackingData?.name ?: "",
            buttonClicked = item.tracking?.type == "button",
            creativeName = item.image,
            creativeSlot = "HP_Slider_2_slot_$layoutPosition",
            viewPosition = "HP_Slider_2_card_${BannerPositionHolder.position}",
            cardPosition = bindingAdapterPosition,
            viewEvent = promotion,
            buttonOpenAt = if(item.tracking?.type == "button")  item.params?.opensAt ?: item.params?.url else null
        )
    }

    /**
     * Both pushedID and itemID take the tracking id, and are empty when no tracking data is
     * present.
     */
    fun trackItem(item: DataImage, promotion: Boolean) {
        postItemEvent(
            pushedID = item.tracking?.trackingData?.id ?: "",
            itemID = item.tracking?.trackingData?.id ?: "",
            itemTitle = item.tracking?.trackingData?.name ?: "",
            buttonClicked = item.tracking?.type == "button",
            creativeName = item.image,
            creativeSlot = "HP_Slider_2_slot_$layoutPosition",
            viewPosition = "HP_Slider_2_card_${BannerPositionHolder.position}",
            cardPosition = bindingAdapterPosition,
            viewEvent = promotion,
            buttonOpenAt = if(item.tracking?.type == "button")  item.params?.opensAt ?: item.params?.url else null
        )
    }

}
