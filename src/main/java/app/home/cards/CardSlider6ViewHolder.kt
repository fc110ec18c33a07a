/*
 * Binds a slider card with a localized title and a list of items, which are handed to
 * SliderSixAdapter together with their config. Each bind stores the holder's adapter position in
 * CardSlider6PositionHolder. bindTitle picks the Arabic or English config block from the current
 * app language, and hides the title when that block or its title is missing.
 */
package app.home.cards

import android.content.Context
import android.graphics.Color
import adapter.SliderSixAdapter
import adapters.BaseListAdapter
import app.binding.SliderCardBinding2
import app.common.LocaleHelper
import app.core.ui.gone
import app.core.ui.visible
import com.jalnonix.main.data.remote.response.CardsResponse.Config
import com.jalnonix.main.data.remote.response.CardsResponse.Images

class CardSlider6ViewHolder(cardSlider6Binding: SliderCardBinding2) : BaseListAdapter.BaseViewHolder<SliderCardBinding2>(cardSlider6Binding.root) {

    private val titleView = cardSlider6Binding.sliderTitleTextView
    private val itemsList = cardSlider6Binding.sliderItemsList

    fun bind(config: Config, items: List<Images>) {
        CardSlider6PositionHolder.position = bindingAdapterPosition
        bindTitle(config)
        if (!config.titleColor.isNullOrBlank())
            titleView.setTextColor(Color.parseColor(config.titleColor))
        val adapter = SliderSixAdapter()
        adapter.addItems(items, config)
        itemsList.adapter = adapter
    }

    private fun bindTitle(config: Config) {
        // Only the exact language code "ar" selects config.ar; any other language uses config.en.
        val splashDataByLanguage = if (isArabic(itemView.context)) config.ar else config.en
        if (splashDataByLanguage != null) {
            if (!splashDataByLanguage.title.isNullOrBlank()) {
                titleView.text = splashDataByLanguage.title
                titleView.visible()
            } else {
                // A blank title hides the view rather than showing empty text.
                titleView.gone()
            }
            if (!config.titleColor.isNullOrBlank())
                titleView.setTextColor(Color.parseColor(config.titleColor))
        }else {
            titleView.gone()
        }
    }

    private fun isArabic(context: Context): Boolean {
        return LocaleHelper.getLanguage(context) == "ar"
    }
}
