/*
 * Binds one image card on the home list. It picks a title for the current locale, sizes the image
 * by a ratio from the config, sets the card margins and loads the image. It also wires a click
 * that is tracked and then dispatched through DeepLinkRegistry. bind drives the other methods, and
 * trackClick serves both the impression sent during bind and the click sent from handleClick.
 */
package app.home.cards

import adapters.BaseListAdapter
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CardImageBinding
import app.common.LocaleHelper
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse.Config
import deeplink.DeepLinkRegistry
import app.core.ui.gone
import app.core.ui.loadImage
import app.core.ui.postItemEvent
import app.core.ui.visible

class CardImageViewHolder(cardImageBinding: CardImageBinding):
    BaseListAdapter.BaseViewHolder<CardImageBinding>(cardImageBinding.root) {
    private val titleView : AppCompatTextView
    private val imageView : AppCompatImageView
    private val context = itemView.context
    init {
        titleView = cardImageBinding.imageTitleTextView
        imageView = cardImageBinding.itemCardImageView

    }

    fun bind(
        config: Config,
        position: Int?
    ) {
        // A promotion-type card sends an impression on every bind, so a card scrolled back into
        // view is reported again.
        val isImpression = config.tracking?.type == "promotion"
        if(isImpression) trackClick(position, config,true,null)

        bindTitle(config)

        // Without opensAt any listener from an earlier bind is cleared.
        if (!config.opensAt.isNullOrBlank()) {
            val isExternal = config.opensAt == "url" || config.opensAt == "external_url"
            // isExternal only decides which param handleClick reports as the tracked deep link;
            // the callback itself is always looked up by opensAt.
            itemView.setOnClickListener { handleClick(position, config, isExternal, it) }
        } else {
            itemView.setOnClickListener(null)
            itemView.isClickable = false
        }

        //Image Card Only
        val layoutParams = imageView.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.let {
            // The "H," prefix lets ConstraintLayout derive the height from the width: at 1080 px
            // wide, a large card is 16:9, about 608 px tall, and any other size is 16:4, 270 px.
            it.dimensionRatio = "H,${if(config.size == "large") "16:9" else "16:4"}"
            imageView.layoutParams = it
        }

        // Full-width cards drop the side margins; both cases keep a small top margin and no bottom
        // margin.
        if(config.fullWidth == "yes"){
            (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0,context.resources.getDimension(R.dimen.margin_padding_size_small).toInt(),0,0)
        }else{
            (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(context.resources.getDimension(R.dimen.margin_padding_size_xxsmall).toInt(),context.resources.getDimension(R.dimen.margin_padding_size_small).toInt(),context.resources.getDimension(R.dimen.margin_padding_size_xxsmall).toInt(),0)
        }
        imageView.loadImage(config.imageUrl)

    }

    private fun isArabic(context: Context): Boolean{
        return LocaleHelper.getLanguage(context) == "ar"
    }

    private fun handleClick(position: Int?, config: Config, isExternal:Boolean, it: View) {
        // For url or external_url the tracked link is params.url, otherwise params.opensAt; either
        // may be null.
        val deeplink = if(isExternal) config.params?.url else config.params?.opensAt
        trackClick(position, config, false, deeplink)
        // If no callback is registered for opensAt, the click is tracked but nothing opens.
        DeepLinkRegistry.getCallback(config.opensAt)?.invoke(config.params)
    }

    /**
     * Slot and position strings use bindingAdapterPosition at call time, so the third row gives
     * HP_Image_card_2; impressions pass a null deep link.
     */
    private fun trackClick(position: Int?, config: Config, isImpression: Boolean,deepLink:String?) {
        // pushedID and itemID both carry the tracking id. Missing tracking data sends empty
        // strings.
        postItemEvent(
            pushedID = config.tracking?.trackingData?.id ?: "",
            itemID = config.tracking?.trackingData?.id?:"",
            itemTitle = config.tracking?.trackingData?.name ?: "",
            buttonClicked = config.tracking?.type == "button",
            creativeName = config.imageUrl,
            creativeSlot = "HP_Image_slot_0",
            viewPosition = "HP_Image_card_$bindingAdapterPosition",
            cardPosition = bindingAdapterPosition,
            viewEvent = isImpression,
            buttonOpenAt = deepLink
        )
    }

    private fun bindTitle(config: Config) {
        // An Arabic locale selects config.ar and any other locale config.en; a missing variant
        // hides the title.
        val bannerDetails = if(isArabic(context)) config.ar else config.en
        bannerDetails?.let { banner ->
            //Text
            if(!banner.title.isNullOrBlank()){
                titleView.text = banner.title
                titleView.visible()
            }else{
                titleView.gone()
            }

            if(!config.titleColor.isNullOrBlank()){
                // titleColor must be a string that Color.parseColor accepts, such as #RRGGBB, or
                // the call throws.
                titleView.setTextColor(Color.parseColor(config.titleColor))
            }

        } ?: titleView.gone()
    }
}
