/*
 * Feeds CardsResponse.Images into BlogSlider8ViewHolder rows from the item_slider_8_blog layout
 * and passes the constructor's config to every bind. Only the first and last rows get an outer
 * margin, and its side flips when the app language is Arabic. Items arrive only through addItems,
 * which appends to the list inherited from BaseListAdapter.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import adapters.BaseListAdapter
import adapters.BaseListAdapter.BaseViewHolder
import app.binding.ItemSlider8BlogBinding
import app.common.LocaleHelper
import app.home.cards2.BlogSlider8ViewHolder
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse

class SliderEightAdapter(private val config: CardsResponse.Config) :
    BaseListAdapter<CardsResponse.Images, BaseViewHolder<*>>() {
    private lateinit var itemSlider6AdapterBinding: ItemSlider8BlogBinding
    /**
     * The holder receives the binding attached to itemView. The field is overwritten on each call,
     * so it refers only to the most recently created row.
     */
    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        itemSlider6AdapterBinding = ItemSlider8BlogBinding.inflate(LayoutInflater.from(itemView.context))
        itemSlider6AdapterBinding = ItemSlider8BlogBinding.bind(itemView)
        return BlogSlider8ViewHolder(itemView, itemSlider6AdapterBinding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val context = holder.itemView.context
        val isArabic = isArabic(context)
        (holder as BlogSlider8ViewHolder).bind(items[position], config)
        // With a single item, position 0 is also the last index and this first branch wins, so
        // that row gets only the start-side margin.
        if (position == 0) {
            // First item: 8dp on the outer side, mirrored for Arabic
            holder.setHorizontalMargins(
                left = if (isArabic) 0 else 8,
                right = if (isArabic) 8 else 0
            )
        } else if (position == items.size - 1) {
            // Last item: 8dp on the outer side, mirrored for Arabic
            holder.setHorizontalMargins(
                left = if (isArabic) 8 else 0,
                right = if (isArabic) 0 else 8
            )
        } else {
            // Middle items: no margin
            holder.setHorizontalMargins(0, 0)
        }
    }

    override fun getItemLayoutRes(position: Int): Int {
        return R.layout.item_slider_8_blog
    }

    /**
     * Only the exact language code "ar" counts as Arabic.
     */
    private fun isArabic(context: Context): Boolean {
        return LocaleHelper.getLanguage(context) == "ar"
    }

    /**
     * Appends after the existing items without clearing them, so duplicates are kept.
     */
    fun addItems(newItems: List<CardsResponse.Images>) {
        items.addAll(newItems)
    }

}
