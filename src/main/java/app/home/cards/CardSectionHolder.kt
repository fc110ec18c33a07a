/*
 * Binds a home section made of a title and a horizontal list of image cards. An empty image list
 * hides the row through hideItemView. Otherwise the row's position is recorded in SliderPosition,
 * the row is made visible and the title is set for the current language. A new SliderFourAdapter
 * filled with the images then replaces the list's adapter.
 */
package app.home.cards

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import adapter.SliderFourAdapter
import adapters.BaseListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.banner.DimensionUtils
import app.binding.CardSectionSliderBinding
import app.common.LocaleHelper
import app.common.AppUtils.hideItemView
import app.core.ui.gone
import app.core.ui.visible
import app.ui.views.SpacingItemDecoration
import com.jalnonix.main.data.remote.response.CardsResponse

class CardSectionHolder(cardSectionSliderBinding: CardSectionSliderBinding) :
    BaseListAdapter.BaseViewHolder<CardSectionSliderBinding>(cardSectionSliderBinding.root) {
    val title: TextView = cardSectionSliderBinding.sectionTitle
    val itemsList: RecyclerView = cardSectionSliderBinding.itemsList

    fun bind(cardTitle: CardsResponse.Config, items: List<CardsResponse.Images>) {
        if (items.isEmpty()) hideItemView(itemView)
        else {
            SliderPosition.setPosition(bindingAdapterPosition)
            setItemVisible(true)
            bindTitle(cardTitle)
            SliderFourAdapter(config = cardTitle).also {
                it.addItems(items)
                itemsList.adapter = it
            }

            // The guard stops a rebound, recycled row from stacking another 12 dp spacing
            // decoration on the same list.
            if (itemsList.itemDecorationCount == 0)
                itemsList.addItemDecoration(
                    SpacingItemDecoration(
                        DimensionUtils.dpToPx(
                            12,
                            itemView.context
                        ), 2
                    )
                )

        }

    }

    private fun bindTitle(config: CardsResponse.Config) {
        // An Arabic locale reads config.ar and any other locale reads config.en; a missing block
        // hides the title.
        if (isArabic(itemView.context))
            config.ar?.apply {
                if (title.isNullOrBlank() || title.isNullOrBlank()) this@CardSectionHolder.title.gone()
                else {
                    this@CardSectionHolder.title.text = this.title
                    this@CardSectionHolder.title.visible()
                }
                // handle title color
                if (!config.titleColor.isNullOrBlank()) {
                    // Color.parseColor throws IllegalArgumentException for text it cannot parse,
                    // e.g. "FF0000" without the leading #.
                    this@CardSectionHolder.title.setTextColor(Color.parseColor(config.titleColor))
                }
            } ?: run {
            this@CardSectionHolder.title.gone()
        }
        else {
            config.en?.apply {
                if (title.isNullOrBlank() || title.isNullOrBlank())
                    this@CardSectionHolder.title.gone()
                else {
                    this@CardSectionHolder.title.text = this.title
                    this@CardSectionHolder.title.visible()
                }
                // handle title color
                if (!config.titleColor.isNullOrBlank()) {
                    this@CardSectionHolder.title.setTextColor(Color.parseColor(config.titleColor))
                }
            } ?: run {
                this@CardSectionHolder.title.gone()
            }
        }
    }

    private fun isArabic(context: Context): Boolean =
        LocaleHelper.getLanguage(context) == "ar"

}
