/*
 * Supplies CardsResponse.Images to SectionSliderViewHolder rows inflated from
 * item_slider_4_adapter, and every row is bound with the config given to the constructor. No
 * margins or locale checks are applied, so rows differ only by their item.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import adapters.BaseListAdapter
import adapters.BaseListAdapter.BaseViewHolder
import app.binding.SliderSectionBinding
import app.home.cards2.SectionSliderViewHolder
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse

class SliderFourAdapter(private val config: CardsResponse.Config) :
    BaseListAdapter<CardsResponse.Images, BaseViewHolder<*>>() {
    private lateinit var itemSlider4AdapterBinding: SliderSectionBinding
    /**
     * Only the binding attached to itemView reaches the holder, and the field keeps the last one
     * created.
     */
    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        itemSlider4AdapterBinding = SliderSectionBinding.inflate(LayoutInflater.from(itemView.context))
        itemSlider4AdapterBinding = SliderSectionBinding.bind(itemView)
        return SectionSliderViewHolder(itemSlider4AdapterBinding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as SectionSliderViewHolder).bind(items[position], config)
    }

    override fun getItemLayoutRes(position: Int): Int {
        return R.layout.item_slider_4_adapter
    }

    /**
     * Appends after the existing items, and duplicates are kept as given.
     */
    fun addItems(newItems: List<CardsResponse.Images>) {
        items.addAll(newItems)
    }

}
