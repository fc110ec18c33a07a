/*
 * Shows AdherenceResponse.Slider images in a list built on BaseListAdapter. It uses one of two row
 * layouts, chosen by the constructor flag. Each holder loads its image with auth. A tap looks up a
 * deep-link callback by the slider's opensAt and passes it the slider's deeplinkParams.
 */
package adherence2

import adapters.BaseListAdapter
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.MainEprescriptionSliderBinding
import app.core.ui.loadImageWithAuth
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.AdherenceResponse
import deeplink.DeepLinkRegistry

class SliderAdapter (private val useEzPillLayout: Boolean) : BaseListAdapter<AdherenceResponse.Slider, BaseListAdapter.BaseViewHolder<*>>() {

    /**
     * Every createViewHolder call overwrites this, so it holds the binding of the most recently
     * created row only.
     */
    lateinit var itemMainErxSliderBinding: MainEprescriptionSliderBinding

    override fun createViewHolder(
        itemView: View,
        viewType: Int
    ): BaseViewHolder<*> {
        itemMainErxSliderBinding = MainEprescriptionSliderBinding.inflate(LayoutInflater.from(itemView.context))
        // This binding is attached to the passed itemView, and it is the one the new holder takes
        // its views from.
        itemMainErxSliderBinding = MainEprescriptionSliderBinding.bind(itemView)
        return SliderViewHolder(itemView, itemMainErxSliderBinding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as SliderViewHolder).bind(items[position])
    }

    /**
     * Every view type gets the same layout, picked by useEzPillLayout: true gives
     * item_ez_pill_slider, false gives item_main_erx_slider.
     */
    override fun getItemLayoutRes(viewType: Int): Int {
        return getLayoutRes(useEzPillLayout)
    }

    fun getLayoutRes(useEzPillLayout: Boolean): Int {
        return if (useEzPillLayout) {
            R.layout.item_ez_pill_slider
        } else {
            R.layout.item_main_erx_slider
        }
    }

    /**
     * Appends to items and makes no notify call itself.
     */
    fun addItems(newItems:List<AdherenceResponse.Slider>) {
        items.addAll(newItems)
    }

    inner class SliderViewHolder(itemView: View, itemMainErxSliderBinding: MainEprescriptionSliderBinding) : BaseViewHolder<MainEprescriptionSliderBinding>(itemView) {

        private val sliderImage: AppCompatImageView = itemMainErxSliderBinding.mainEprescriptionSliderImageView

        init {
            sliderImage.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                // Reads items at click time instead of keeping the bound slider, so the tap
                // follows the row's current position.
                val slider = items[bindingAdapterPosition]
                // If no callback is registered for opensAt, the tap does nothing.
                DeepLinkRegistry.getCallback(slider.opensAt)?.invoke(slider.deeplinkParams)
            }
        }

        fun bind(slider: AdherenceResponse.Slider) {
            // Each bind makes the row fill its parent in both directions.
            itemView.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )

            sliderImage.loadImageWithAuth(slider.image)
        }

    }
}
