/*
 * Binds one image of the sixth slider, with the same tracking and deep-link dispatch as the other
 * sliders, plus an optional height ratio chosen by the card config's size. The ratio is applied to
 * both the item and its image, but only where their layout params are ConstraintLayout params.
 * applyHorizontalMargins is a separate call that sets the item's side margins in dp.
 */
package app.home.cards2

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalnonix.main.data.remote.response.CardsResponse
import adapters.BaseListAdapter
import app.banner.DimensionUtils
import app.binding.SliderItemBinding
import app.core.ui.loadImage
import app.core.ui.postItemEvent
import app.home.cards.CardSlider6PositionHolder
import deeplink.DeepLinkRegistry

class Slider6ViewHolder(itemSlider6AdapterBinding: SliderItemBinding) : BaseListAdapter.BaseViewHolder<SliderItemBinding>(itemSlider6AdapterBinding.root) {

    val image: AppCompatImageView = itemSlider6AdapterBinding.slider6Image
    /**
     * Width:height pairs keyed by config size; only large and medium have entries.
     */
    val ratios = mapOf("large" to "1.36:2.96", "medium" to "2:3")

    fun bind(imageUrl: CardsResponse.Images,config: CardsResponse.Config) {
        val isPromotion = imageUrl.tracking?.type == "promotion"
        if (isPromotion)
            trackImage(imageUrl, true)
        if (!imageUrl.opensAt.isNullOrBlank()) {
            // URL targets use the same click handling as other targets
            if(imageUrl.image == "url" || imageUrl.opensAt == "external_url") {
            }
            itemView.setOnClickListener {
                trackImage(imageUrl, false)
                DeepLinkRegistry.getCallback(imageUrl.opensAt)?.invoke(imageUrl.params)
            }
        } else {
            itemView.setOnClickListener(null)
        }
        // A blank size leaves the ratio as it was. For large the ratio becomes H,1.36:2.96, so the
        // height follows the width at about 2.18 times it. For medium, 2:3 gives a height of 1.5
        // times the width.
        if(!config.size.isNullOrBlank()){
            // The safe cast skips the change when the params are not ConstraintLayout params.
            // Assigning the params back makes the view lay out again.
            val params = itemView.layoutParams as? ConstraintLayout.LayoutParams
            params?.let {
                it.dimensionRatio = "H,${ratios[config.size]}"
                itemView.layoutParams = it
            }

            val imageParams = image.layoutParams as? ConstraintLayout.LayoutParams
            imageParams?.let {
                it.dimensionRatio = "H,${ratios[config.size]}"
                image.layoutParams = it
            }
        }
        image.loadImage(imageUrl.image)
    }

    /**
     * Unlike Slider3, the position argument here is the shared CardSlider6PositionHolder.position,
     * not this row's adapter position.
     */
    fun trackImage(images: CardsResponse.Images, promotion: Boolean) {
        postItemEvent(
            images.itemId,
            images.tracking?.trackingData?.id ?: "",
            images.tracking?.trackingData?.name ?: "",
            images.tracking?.type == "button",
            images.image,
            "HP_Slider6_slot_${layoutPosition}",
            "HP_Slider6_card_${CardSlider6PositionHolder.position}",
            CardSlider6PositionHolder.position,
            promotion,
            if (images.tracking?.type == "button") images.params?.opensAt ?: images.params?.url else null
        )
    }

    fun applyHorizontalMargins( leftMarginRTL: Int, rightMarginRTL: Int) {
        // The hard cast needs RecyclerView.LayoutParams and throws otherwise. Both arguments are
        // in dp and are converted to pixels, and the top and bottom margins are set to 0.
        val param = itemView.layoutParams as RecyclerView.LayoutParams
        val paddingLeft  = DimensionUtils.dpToPx(leftMarginRTL,itemView.context)
        val paddingRight  = DimensionUtils.dpToPx(rightMarginRTL,itemView.context)
        param.setMargins(paddingLeft, 0, paddingRight,0)
        itemView.layoutParams = param
    }
    
}
