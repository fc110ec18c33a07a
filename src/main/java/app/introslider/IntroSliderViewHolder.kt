/*
 * Shows one intro slide as a full-size image and routes taps to a deep-link callback chosen by the
 * slide's opensAt value.
 */
package app.introslider

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import adapters.BaseListAdapter
import app.binding.ItemIntroSliderAdapterBinding
import app.core.ui.loadImage
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.AppLaunchResponse
import deeplink.DeepLinkRegistry

class IntroSliderViewHolder(itemView: View, itemIntroSliderAdapterBinding: ItemIntroSliderAdapterBinding) : BaseListAdapter.BaseViewHolder<ItemIntroSliderAdapterBinding>(
    itemView
) {
    private val image: AppCompatImageView = itemIntroSliderAdapterBinding.introSliderImage
    fun bind(item: AppLaunchResponse.Slider) {
        // The listener is replaced on every bind, so a recycled view opens the slide it currently
        // shows.
        itemView.setOnClickListener { openSlide(item, itemView) }
        // Makes the item fill its parent in both directions on every bind.
        itemView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        image.loadImage(item.image, error = R.drawable.ic_placeholder_fullscreen)
    }
    private fun openSlide(item: AppLaunchResponse.Slider, view: View) {
        when (item.opensAt) {
            "url" -> {

            }
            "external_url" -> {
            }
        }
        // If DeepLinkRegistry has no callback for opensAt, the tap does nothing; otherwise the
        // callback receives the slide's params.
        DeepLinkRegistry.getCallback(item.opensAt).let { it?.invoke(item.params) }
    }
}
