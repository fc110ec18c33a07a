/*
 * Holds either banner images or card images in one Any list and picks the holder's binding by each
 * item's runtime type. bindCard must run before card images are bound, because it stores the
 * config their sizing reads. updateItems only takes banners and leaves config as it was. Both
 * setters refill the list in place and redraw every row.
 */
package ui.categories.adapter

import adapters.BaseListAdapter
import android.annotation.SuppressLint
import android.view.View
import api.model.Card
import app.banner.Slider1ViewHolder
import app.binding.ItemSlider1AdapterBinding
import app.common.LocaleHelper
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse
import com.jalnonix.main.data.remote.response.CategoryResponse.Data.Banner.DataImage

/**
 * The items of a horizontal slider: category banners (updateItems), or a home slider card's images
 * sized by the card's size and items per page (bindCard). [cardPosition] is the slider's position
 * in its list, used for tracking.
 */
class Slider1Adapter(val source: String, private val cardPosition: Int) :
    BaseListAdapter<Any, BaseListAdapter.BaseViewHolder<*>>() {

    /**
     * Set only by bindCard, and stays null in an adapter that only ever shows banners.
     */
    private var config: CardsResponse.Config? = null

    override fun getItemLayoutRes(position: Int) = R.layout.item_slider_1_adapter

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<*> =
        Slider1ViewHolder(view, ItemSlider1AdapterBinding.bind(view))

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        holder as Slider1ViewHolder
        when (val item = items[position]) {
            is DataImage -> holder.bindItem(item)
            is CardsResponse.Images -> {
                // Not null here, because CardsResponse.Images only enter items through bindCard,
                // which sets config first.
                val config = config!!
                // An itemsPerPage of "3" gives 3f, and one that doesn't parse as a number gives
                // 1f, one item per page.
                holder.bindSized(item, config.size, config.itemsPerPage.toFloatOrNull() ?: 1f, cardPosition)
                // As in the other sliders: 8dp on the outer side of the first and last items,
                // mirrored for Arabic.
                val isArabic = LocaleHelper.getLanguage(holder.itemView.context) == "ar"
                when (position) {
                    0 -> holder.setHorizontalMargins(if (isArabic) 0 else 8, if (isArabic) 8 else 0)
                    // A one-item list matches position 0 first, so its single item gets only the
                    // leading margin.
                    items.size - 1 -> holder.setHorizontalMargins(if (isArabic) 8 else 0, if (isArabic) 0 else 8)
                    else -> holder.setHorizontalMargins(0, 0)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItems: List<DataImage>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindCard(card: Card) {
        config = card.config
        items.clear()
        items.addAll(card.data.images)
        notifyDataSetChanged()
    }
}
