/*
 * Shows a titled row holding a horizontal list of slider images, or hides the row through
 * hideItemView when there is nothing to show. Each bind creates a new Slider1Adapter tagged with a
 * source string and this holder's adapter position. Only card binds set the title, picking Arabic
 * or English text from the config by the current language.
 */
package app.banner

import android.graphics.Color
import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import adapters.BaseListAdapter.BaseViewHolder
import app.binding.SliderCardBinding
import app.common.LocaleHelper
import app.common.AppUtils.hideItemView
import app.core.ui.gone
import app.core.ui.visible
import com.jalnonix.main.data.remote.response.CardsResponse
import com.jalnonix.main.data.remote.response.CategoryResponse.Data.Banner.DataImage
import api.model.Card
import ui.categories.adapter.Slider1Adapter

class CardSlider1ViewHolder(
    cardSlider1Binding: SliderCardBinding,
) : BaseViewHolder<SliderCardBinding>(cardSlider1Binding.root) {

    val titleView: AppCompatTextView = cardSlider1Binding.slider1TitleTextView
    val recyclerView = cardSlider1Binding.slide1Recycler

    fun bindItems(items: List<DataImage>) {
        // The list type is non-null, so this only tests for emptiness; no title is bound on this
        // path.
        if (!items.isNullOrEmpty()) {
            val adapter = Slider1Adapter("_categories", bindingAdapterPosition)
            adapter.updateItems(items)
            recyclerView.adapter = adapter
            setItemVisible(true)
        } else {
            hideItemView(itemView)
        }
    }

    fun bindCardItem(config: CardsResponse.Config, item: Card) {
        // An empty image list hides the row.
        if (item.data.images.isNotEmpty()) {
            val adapter = Slider1Adapter("_lanvelor", bindingAdapterPosition)
            adapter.bindCard(item)
            recyclerView.adapter = adapter
            setItemVisible(true)
            bindTitle(config)
        } else {
            hideItemView(itemView)
        }
    }

    fun bindTitle(config: CardsResponse.Config) {
        val context = itemView.context
        // Only the exact language code "ar" selects the Arabic config; every other language uses
        // English.
        val title = if (isArabic(context)) config.ar else config.en
        if (title != null) {
            if (title.title.isNullOrBlank()) {
                titleView.gone()
            } else {
                titleView.text = title.title
                titleView.visible()
            }
            // A blank color keeps whatever text color the view already has, and Color.parseColor
            // throws IllegalArgumentException on a string it cannot parse.
            if (!config.titleColor.isNullOrBlank()) {
                titleView.setTextColor(Color.parseColor(config.titleColor))
            }
        } else {
            titleView.gone()
        }
    }

    fun isArabic(context: Context): Boolean {
        return if (LocaleHelper.getLanguage(context) == "ar") true else false
    }

}
