/*
 * Binds CardsResponse.Images into Slider3ViewHolder rows from item_slider_3_adapter. Rows receive
 * only their item, with no config and no margin handling.
 */
package adapter

import android.view.View
import adapters.BaseListAdapter
import adapters.BaseListAdapter.BaseViewHolder
import app.binding.Slider3LogoBinding
import app.home.cards2.Slider3ViewHolder
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse

class SliderThreeAdapter : BaseListAdapter<CardsResponse.Images, BaseViewHolder<*>>() {
    /**
     * Public and reassigned for each created holder, so it holds only the latest row's binding.
     */
    lateinit var itemSlider3AdapterBinding: Slider3LogoBinding
    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        itemSlider3AdapterBinding = Slider3LogoBinding.bind(itemView)
        return Slider3ViewHolder(itemView, itemSlider3AdapterBinding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as Slider3ViewHolder).bind(items[position])
    }

    override fun getItemLayoutRes(position: Int): Int {
        return R.layout.item_slider_3_adapter
    }

    /**
     * Appends without clearing, so earlier items stay in place.
     */
    fun addItems(newItems: List<CardsResponse.Images>) {
        items.addAll(newItems)
    }
}
