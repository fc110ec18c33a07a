/*
 * Feeds intro slider entries into a BaseListAdapter list. Each row is inflated from
 * item_intro_slider_adapter, and each bound view is handed to IntroSliderViewHolder.
 */
package app.introslider

import android.view.LayoutInflater
import android.view.View
import adapters.BaseListAdapter
import app.binding.ItemIntroSliderAdapterBinding
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.AppLaunchResponse

class IntroSliderAdapter: BaseListAdapter<AppLaunchResponse.Slider,
        BaseListAdapter.BaseViewHolder<*>>() {

    /**
     * Holds only the binding of the most recently created holder; each holder keeps its own image
     * reference from its constructor.
     */
    lateinit var itemIntroSliderAdapterBinding: ItemIntroSliderAdapterBinding
    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        itemIntroSliderAdapterBinding = ItemIntroSliderAdapterBinding.inflate(LayoutInflater.from(itemView.context))
        itemIntroSliderAdapterBinding = ItemIntroSliderAdapterBinding.bind(itemView)
        return IntroSliderViewHolder(itemView,itemIntroSliderAdapterBinding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as IntroSliderViewHolder).bind(items[position])
    }

    override fun getItemLayoutRes(viewType: Int): Int = R.layout.item_intro_slider_adapter

    /**
     * Appends after the current items and keeps any duplicates.
     */
    fun addItems(newItems: MutableList<AppLaunchResponse.Slider>){
        this.items.addAll(newItems)
    }
}
