/*
 * Binds one card of a horizontal image slider. The plain bind shows the optional title and opens
 * the item's deep link on click, without tracking. The sized bind hides the title and derives the
 * card's width, height, corner radius and image ratio from a size key and the screen width, then
 * posts a promotion view event. Clicks in the sized bind post a click event before calling the
 * deep-link callback. Its tracking uses the index passed in rather than the adapter position.
 */
package app.banner

import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse
import com.jalnonix.main.data.remote.response.CategoryResponse.Data.Banner.DataImage
import adapters.BaseListAdapter.BaseViewHolder
import app.binding.ItemSlider1AdapterBinding
import app.core.ui.gone
import app.core.ui.loadImage
import app.core.ui.postItemEvent
import app.core.ui.visible
import deeplink.DeepLinkRegistry
import kotlin.math.roundToInt

class Slider1ViewHolder(
    itemView: View,
    itemSlider1AdapterBinding: ItemSlider1AdapterBinding,
) : BaseViewHolder<ItemSlider1AdapterBinding>(itemSlider1AdapterBinding.root) {

    val cardView: MaterialCardView = itemSlider1AdapterBinding.root
    val titleView: TextView = itemSlider1AdapterBinding.slider1TextView
    val imageView: AppCompatImageView = itemSlider1AdapterBinding.slider1Image


    /**
     * Image ratios by size key, applied as the height-constrained dimension ratio in bindSized; a
     * key not listed here has no entry.
     */
    val ratioBySize = mapOf(
        "large" to "16:9",
        "medium" to "3:2",
        "small" to "2:1",
        "square" to "1:1"
    )


    /**
     * The click listener is set on every call, whatever the value of opensAt.
     */
    fun bindItem(item: DataImage) {
        when (item.opensAt) {
            "url" -> {}
            "external_url" -> {}
        }

        itemView.setOnClickListener {
            DeepLinkRegistry.getCallback(item.opensAt)?.invoke(item.params)
        }
        if (item.title.isNullOrBlank()) {
            titleView.gone()
        } else {
            titleView.text = item.title
            titleView.visible()
        }
        imageView.loadImage(item.image)
    }

    /**
     * slideToShowNo only affects the "square" width, and index only feeds the tracking events.
     */
    fun bindSized(item: CardsResponse.Images, size: String, slideToShowNo: Float, index: Int) {
        if (!item.opensAt.isNullOrBlank()) {
            when (item.opensAt) {
                "url" -> {}
                "external_url" -> {}
            }

            itemView.setOnClickListener {
                trackCard(item, false, index)
                DeepLinkRegistry.getCallback(item.opensAt)?.invoke(item.params)
            }

        } else {
            itemView.setOnClickListener(null)
        }
        titleView.gone()


        // The item view's context must be an AppCompatActivity, or the casts below throw; API 30
        // and up read the real display size, and older versions read the deprecated default
        // display metrics.
        val displayMetrics = DisplayMetrics()
        val screenWidth: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (itemView.context as AppCompatActivity).display?.getRealMetrics(displayMetrics)
            screenWidth = displayMetrics.widthPixels
        } else {
            @Suppress("DEPRECATION")
            (itemView.context as AppCompatActivity).windowManager.defaultDisplay.getMetrics(
                displayMetrics
            )
            screenWidth = displayMetrics.widthPixels
        }


        // With a 1080 px screen, large is 648 px, medium 410 px, square with slideToShowNo 3 is
        // 1080 / 3 - 29 = 331 px, and small or any other key falls to 0.36, giving 389 px.
        itemView.layoutParams.width = when (size) {
            "large" -> (screenWidth * 0.60f).roundToInt()
            "medium" -> (screenWidth * 0.38f).roundToInt()
            "square" -> ((screenWidth / slideToShowNo) - 29).roundToInt()
            else -> (screenWidth * 0.36f).roundToInt()
        }

        // Height scales the new width, and square copies it. For example, medium on 400 px gives
        // 267 px.
        itemView.layoutParams.height = when (size) {
            "medium" -> (itemView.layoutParams.width * 0.6666f).roundToInt()
            "square" -> itemView.layoutParams.width
            "large" -> (itemView.layoutParams.width * 0.5625f).roundToInt()
            "small" -> (itemView.layoutParams.width * 0.55f).roundToInt()
            else -> (itemView.layoutParams.width * 0.5f).roundToInt()
        }

        cardView.elevation = 0f

        // Medium and square share the same radius, while small and unknown keys take
        // margin_padding_size_small.
        cardView.radius = itemView.context.resources.let {
            when (size) {
                "large" -> it.getDimension(R.dimen.margin_padding_size_xxsmall)
                "medium" -> it.getDimension(R.dimen.margin_padding_size_xsmall)
                "square" -> it.getDimension(R.dimen.margin_padding_size_xsmall)
                else -> it.getDimension(R.dimen.margin_padding_size_small)
            }
        }

        val params = imageView.layoutParams as? ConstraintLayout.LayoutParams
        if (params != null) {
            params.apply {
                dimensionRatio = "H,${ratioBySize[size]}"
            }
            imageView.layoutParams = params
        }

        imageView.loadImage(item.image)

        // The promotion view event is posted on every bind, after the image load has been started.
        if (item.tracking?.type == "promotion") {
            trackCard(item, true, index)
        }

    }

    /**
     * With layoutPosition 0 and index 3 the event gets slot "HP_Slider1_slot_0", view position
     * "HP_Slider1_card_3" and card position 3.
     */
    fun trackCard(item: CardsResponse.Images, promotion: Boolean, index: Int) {
        postItemEvent(
            pushedID = item.itemId,
            itemID = item.tracking?.trackingData?.id ?: "",
            itemTitle = item.tracking?.trackingData?.name ?: "",
            buttonClicked = item.tracking?.type == "button",
            creativeName = item.image,
            creativeSlot = "HP_Slider1_slot_$layoutPosition",
            viewPosition = "HP_Slider1_card_$index",
            cardPosition = index,
            viewEvent = promotion,
            buttonOpenAt = if(item.tracking?.type == "button")  item.params?.opensAt ?: item.params?.url else null
        )
    }

    /**
     * Margins are given in dp and converted with DimensionUtils; top and bottom margins are set to
     * zero.
     */
    fun setHorizontalMargins(startMarginDp: Int, endMarginDp: Int) {
        val params = itemView.layoutParams as? RecyclerView.LayoutParams
        params?.setMargins(
            DimensionUtils.dpToPx(startMarginDp, itemView.context), 0,
            DimensionUtils.dpToPx(endMarginDp, itemView.context), 0
        )
        itemView.layoutParams = params
    }
}
