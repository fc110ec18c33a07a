/*
 * Binds a section title card: it hides the row when there are no items, and otherwise sets the
 * title, optional text and background colors, and records its position in TitlePositionStore.
 */
package app.home.cards

import adapters.BaseListAdapter
import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.binding.CardSectionSliderBinding
import app.common.AppUtils
import com.jalnonix.main.data.remote.response.CardsResponse.Config
import com.jalnonix.main.data.remote.response.CardsResponse.Images

/**
 * titleView must be assigned before bind, or the lateinit access throws.
 */
class CardTitleViewHolder protected constructor(itemView: View) :
    BaseListAdapter.BaseViewHolder<CardSectionSliderBinding>(itemView) {
    lateinit var titleView: TextView


    fun bind(config: Config, items: List<Images>) {

        if(items.isEmpty()){
            AppUtils.hideItemView(itemView)
        }else{
            // The position is recorded only for non-empty sections, and each such bind overwrites
            // the previous value.
            TitlePositionStore.position = bindingAdapterPosition
            titleView.text = config.title
            if(!config.titleColor.isNullOrBlank()){
                titleView.setTextColor(Color.parseColor(config.titleColor))
            }
            if(!config.backgroundColor.isNullOrBlank()) {
                // backgroundColor, like titleColor, must be in a format Color.parseColor accepts,
                // or the call throws.
                itemView.setBackgroundColor(Color.parseColor(config.backgroundColor))
            }
        }

    }
}
