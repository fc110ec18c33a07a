/*
 * Binds one image tile of a section slider. It posts a view event for promotion items, wires the
 * click, sizes the image from the screen width and Config.size, and shows or hides the caption. A
 * click always posts a tracking event first. It then calls onSeeAllClick when the holder has one,
 * or else the deep-link callback for the item's opensAt. Events take the slot from layoutPosition
 * and the card from TitlePositionStore.
 */
package app.home.cards2

import android.graphics.Color
import android.os.Build
import android.util.DisplayMetrics
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.banner.dpToPx
import app.binding.SliderSectionBinding
import app.core.ui.gone
import app.core.ui.loadImage
import app.core.ui.postItemEvent
import app.core.ui.visible
import app.home.cards.TitlePositionStore
import adapters.BaseListAdapter
import com.jalnonix.main.data.remote.response.CardsResponse
import deeplink.DeepLinkRegistry
import kotlin.math.roundToInt

class SectionSliderViewHolder(
    itemSlider4AdapterBinding: SliderSectionBinding,
    private val onSeeAllClick: (() -> Unit)? = null,
) : BaseListAdapter.BaseViewHolder<SliderSectionBinding>(itemSlider4AdapterBinding.root) {

    fun bind(image: CardsResponse.Images, config: CardsResponse.Config) {
        val isPromotionAutoTriggered = image.tracking?.type == "promotion"
        if (isPromotionAutoTriggered) {
            trackClick(image, true)
        }
        if (!image.opensAt.isNullOrBlank()) {
            itemView.setOnClickListener {
                trackClick(image, false)
                // When onSeeAllClick is supplied, it replaces deep-link navigation for every tile,
                // but tracking still runs.
                if (onSeeAllClick == null) {
                    DeepLinkRegistry.getCallback(image.opensAt)?.invoke(image.params)
                } else {
                    onSeeAllClick.invoke()
                }
            }
        } else {
            itemView.setOnClickListener(null)
        }
        // The context must be an AppCompatActivity, or the cast throws ClassCastException. On API
        // 30 and later the real metrics of the activity's display are used; older versions use the
        // default display.
        val displayMetrics: DisplayMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (itemView.context as AppCompatActivity).display?.getRealMetrics(displayMetrics)
        } else {
            (itemView.context as AppCompatActivity).windowManager.defaultDisplay.getMetrics(
                displayMetrics
            )
        }

        // Width is half the screen minus 12dp. "large" makes the height equal to the width; any
        // other size uses 0.5625 of it. With widthPixels 1080 and density 3, 540 − 36 = 504, so a
        // large tile is 504×504 and any other is 504×284 (283.5 rounded).
        logoView.layoutParams.height = if (config.size == "large") (displayMetrics.widthPixels / 2) - 12.dpToPx(
            itemView.context
        ) else ((displayMetrics.widthPixels / 2 - 12.dpToPx(itemView.context)) * 0.5625f).roundToInt()
        logoView.layoutParams.width = if (config.size == "large") (displayMetrics.widthPixels / 2) - 12.dpToPx(
            itemView.context
        ) else (displayMetrics.widthPixels / 2) - 12.dpToPx(itemView.context)

        val params = logoView.layoutParams
        if (params is ConstraintLayout.LayoutParams) {
            // The "H," prefix makes ConstraintLayout derive the height from the width, using the
            // ratio mapped for the size. This only applies when the parent is a ConstraintLayout.
            params.dimensionRatio = "H," + ratios[config.size]
            logoView.layoutParams = params
        }

        logoView.loadImage(image.image)

        // The caption is shown only when showImageTitle is exactly "yes" and the title has
        // non-blank text. Otherwise it is gone and takes no space.
        if ((config.showImageTitle == "yes") and !image.title.isBlank()) {
            titleView.text = image.title
            if (!config.imageTitleColor.isNullOrBlank()) {
                titleView.setTextColor(Color.parseColor(config.imageTitleColor))
            }
            if (!config.imageTitleBGColor.isNullOrBlank()) {
                titleView.setBackgroundColor(Color.parseColor(config.imageTitleBGColor))
            }
            titleView.visible()
        } else {
            titleView.gone()
        }
    }

    val logoView: AppCompatImageView = itemSlider4AdapterBinding.logoImage

    val titleView: TextView = itemSlider4AdapterBinding.titleText

    private val ratios = mapOf(
        "large" to "1:1",
        "medium" to "16:9"
    )

    /**
     * The fields match the slider event above but use "HP_Slider5" names and TitlePositionStore. A
     * target is sent only for "button" tracking.
     */
    private fun trackClick(g: CardsResponse.Images, isAutoTriggered: Boolean) {
        postItemEvent(
            pushedID = g.itemId,
            itemID = g.tracking?.trackingData?.id.orEmpty(),
            itemTitle = g.tracking?.trackingData?.name.orEmpty(),
            buttonClicked = g.tracking?.type == "button",
            creativeName = g.image,
            creativeSlot = "HP_Slider5_slot_$layoutPosition",
            viewPosition = "HP_Slider5_card_${TitlePositionStore.position}",
            cardPosition = TitlePositionStore.position,
            viewEvent = isAutoTriggered,
            buttonOpenAt = if (g.tracking?.type == "button") g.params?.opensAt ?: g.params?.url else null
        )
    }
}
