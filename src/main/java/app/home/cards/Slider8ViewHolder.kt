/*
 * Binds a slider card. It records its position in Slider8PositionStore, sets up an optional
 * view-all button that opens config.opensAt through DeepLinkRegistry and an optional colored
 * title, and fills a fresh SliderEightAdapter with the images.
 */
package app.home.cards

import adapters.BaseListAdapter
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.SliderCardBinding3
import adapter.SliderEightAdapter
import com.google.android.material.button.MaterialButton
import com.jalnonix.main.data.remote.response.CardsResponse.Config
import com.jalnonix.main.data.remote.response.CardsResponse.Images
import deeplink.DeepLinkRegistry
import app.core.ui.gone
import app.core.ui.invisible
import app.core.ui.visible

class Slider8ViewHolder(
    cardSlider8Binding: SliderCardBinding3
) : BaseListAdapter.BaseViewHolder<SliderCardBinding3>(cardSlider8Binding.root) {
    private val viewAllButton: MaterialButton
    private val titleView: AppCompatTextView
    private val recyclerView: RecyclerView

    init {
        viewAllButton = cardSlider8Binding.slider8ViewAllButton
        titleView = cardSlider8Binding.slider8TitleTextView
        recyclerView = cardSlider8Binding.slider8RecyclerView
    }
    fun bind(images: List<Images>, config: Config) {
        // The position is written on every bind, so the store holds whichever slider was bound
        // last.
        Slider8PositionStore.position = bindingAdapterPosition
        if (!config.opensAt.isNullOrBlank()) {
            val isExternal =
                config.opensAt == "url" || config.opensAt == "external_url"
            // The click looks up the callback by opensAt and passes config.params; a blank opensAt
            // leaves the button with no listener.
            viewAllButton.setOnClickListener { v: View ->
                onViewAllClick(
                    config,
                    v
                )
            }
        } else {
            viewAllButton.setOnClickListener(null)
        }

        if (config.actionButtonTitle.isNullOrBlank()) {
            // Invisible rather than gone, so the button still takes up its space in the layout.
            viewAllButton.invisible()
        } else {
            viewAllButton.text = config.actionButtonTitle
            if(!config.actionButtonColor.isNullOrBlank()){
                // One color is used for both the text and the outline, and it must parse with
                // Color.parseColor.
                viewAllButton.setTextColor(Color.parseColor(config.actionButtonColor))
                viewAllButton.strokeColor = ColorStateList.valueOf(Color.parseColor(config.actionButtonColor))
            }
            viewAllButton.visible()
        }
        //title
        if (config.title.isNullOrBlank()) {
            // A blank title removes the title view from the layout entirely.
            titleView.gone()
        } else {
            titleView.text = config.title
            if(!config.titleColor.isNullOrBlank()){
                titleView.setTextColor(Color.parseColor(config.titleColor))
            }
            titleView.visible()
        }

        //body
        val sliderAdapter = SliderEightAdapter(config)
        sliderAdapter.addItems(images)
        recyclerView.adapter = sliderAdapter
    }

    private fun onViewAllClick(config: Config, v: View) {
        // Nothing happens when no callback is registered for opensAt.
        DeepLinkRegistry.getCallback(config.opensAt)?.invoke(config.params)
    }
}
