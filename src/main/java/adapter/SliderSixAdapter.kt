/*
 * Shows CardsResponse.Images in Slider6ViewHolder rows from item_slider_6_adapter, and the config
 * arrives together with the items rather than at construction. Each bind passes the current config
 * to the holder, then gives the first and last rows an outer margin of 8 through
 * applyHorizontalMargins, mirrored for Arabic.
 */
package adapter

import android.content.Context
import android.view.View
import adapters.BaseListAdapter
import adapters.BaseListAdapter.BaseViewHolder
import app.binding.SliderItemBinding
import app.common.LocaleHelper
import app.home.cards2.Slider6ViewHolder
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse

class SliderSixAdapter : BaseListAdapter<CardsResponse.Images, BaseViewHolder<*>>() {
    private lateinit var itemSlider6AdapterBinding: SliderItemBinding
    /**
     * Set only by addItems. onBindViewHolder reads it, so binding a row before addItems has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var config: CardsResponse.Config


    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        itemSlider6AdapterBinding = SliderItemBinding.bind(itemView)
        return Slider6ViewHolder(itemSlider6AdapterBinding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val context = holder.itemView.context
        val isArabic = isArabic(context)
        (holder as Slider6ViewHolder).bind(items[position], config)
        // For five items in a non-Arabic locale, position 0 gets left 8 and right 0, position 4
        // gets left 0 and right 8, and positions 1 to 3 get 0 and 0.
        if (position == 0) {
            // First item: 8dp on the outer side, mirrored for Arabic
            holder.applyHorizontalMargins(
                leftMarginRTL = if (isArabic) 0 else 8,
                rightMarginRTL = if (isArabic) 8 else 0
            )
        } else if (position == items.size - 1) {
            // Last item: 8dp on the outer side, mirrored for Arabic
            holder.applyHorizontalMargins(
                leftMarginRTL = if (isArabic) 8 else 0,
                rightMarginRTL = if (isArabic) 0 else 8
            )
        } else {
            // Middle items: no margin
            holder.applyHorizontalMargins(0, 0)
        }
    }

    /**
     * Each call replaces the config used by every later bind, including binds of items added
     * earlier, while the new items are appended.
     */
    fun addItems(newItems: List<CardsResponse.Images>, config: CardsResponse.Config) {
        this.config = config
        items.addAll(newItems)
    }

    override fun getItemLayoutRes(position: Int): Int {
        return R.layout.item_slider_6_adapter
    }

    private fun isArabic(context: Context): Boolean {
        return LocaleHelper.getLanguage(context) == "ar"
    }

}
