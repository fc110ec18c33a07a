/*
 * Binds one logo image of the third slider and makes it tappable when it has a deep-link target,
 * tracking impressions and taps through postItemEvent. A promotion image is reported on every
 * bind. A tap is reported with the promotion flag false and is then dispatched to the callback
 * that DeepLinkRegistry holds for opensAt.
 */
package app.home.cards2

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.jalnonix.main.data.remote.response.CardsResponse
import adapters.BaseListAdapter
import app.binding.Slider3LogoBinding
import app.core.ui.loadImage
import app.core.ui.postItemEvent
import app.home.cards.CardSlider3PositionHolder
import deeplink.DeepLinkRegistry

class Slider3ViewHolder(itemView: View, itemSlider3AdapterBinding : Slider3LogoBinding) : BaseListAdapter.BaseViewHolder<Slider3LogoBinding>(itemSlider3AdapterBinding.root){

    val logoImage: AppCompatImageView = itemSlider3AdapterBinding.logoImage

   
    fun bind(imgUrl: CardsResponse.Images) {
        val isPromotion = imgUrl.tracking?.type == "promotion"
        if (isPromotion) {
            trackImage(imgUrl, true)
        }

        if (!imgUrl.opensAt.isNullOrBlank()) {
            // URL targets use the same click handling as other targets
            if(imgUrl.opensAt == "url" || imgUrl.opensAt == "external_url") {
            }
            itemView.setOnClickListener {
                trackImage(imgUrl, false)
                DeepLinkRegistry.getCallback(imgUrl.opensAt)?.invoke(imgUrl.params)
            }
        } else {
            // Clearing the listener stops a recycled holder from opening the previous image's
            // target.
            itemView.setOnClickListener(null)
        }

        logoImage.loadImage(imgUrl.image)
    }

    /**
     * The slot label uses this row's layoutPosition and the card label uses the shared
     * CardSlider3PositionHolder.position. The position argument is bindingAdapterPosition, which
     * is RecyclerView.NO_POSITION (-1) when the holder is not bound.
     */
    fun trackImage(imgUrl: CardsResponse.Images, isPromotion: Boolean) {
        postItemEvent(
            imgUrl.itemId,
            imgUrl.tracking?.trackingData?.id ?: "",
            imgUrl.tracking?.trackingData?.name ?: "",
            imgUrl.tracking?.type == "button",
            imgUrl.image,
            "HP_Slider3_slot_${layoutPosition}",
            "HP_Slider3_card_${CardSlider3PositionHolder.position}",
            bindingAdapterPosition,
            isPromotion,
            if (imgUrl.tracking?.type == "button") imgUrl.params?.opensAt ?: imgUrl.params?.url else null
        )
    }
}
