/*
 * Binds a slider card whose first image stands alone while the remaining images fill a nested
 * list, with a title and an optional action button. Each bind stores the holder's adapter position
 * in CardSlider3PositionHolder, so that singleton holds the position of the most recently bound
 * slider-3 card. The action button routes through moreClick to a DeepLinkRegistry callback chosen
 * by opensAt, and an empty image list hides the item instead of binding it.
 */
package app.home.cards

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import adapter.SliderThreeAdapter
import adapters.BaseListAdapter
import app.binding.CardSlider3Binding
import app.common.AppUtils.hideItemView
import app.core.ui.gone
import app.core.ui.loadImage
import app.core.ui.visible
import com.jalnonix.main.data.remote.response.CardsResponse.Config
import com.jalnonix.main.data.remote.response.CardsResponse.Images
import deeplink.DeepLinkRegistry

class CardSlider3ViewHolder(cardSlider3Binding: CardSlider3Binding) : BaseListAdapter.BaseViewHolder<CardSlider3Binding>(cardSlider3Binding.root) {

    private val titleView = cardSlider3Binding.slider3Title
    private val moreButton = cardSlider3Binding.slider3MoreButton
    private val firstItemImage = cardSlider3Binding.slider3FirstItemImage
    private val itemsList = cardSlider3Binding.slider3MainItemList

    fun bind(config: Config, images: List<Images>) {
        CardSlider3PositionHolder.position = bindingAdapterPosition
        moreButton.setOnClickListener { view -> moreClick(config, view) }
        if (images.isNotEmpty()) {
            setItemVisible(true)
            firstItemImage.loadImage(images[0].image)
            // Copies the list before dropping index 0, so the caller's list is left intact. With
            // four images, image 0 goes to firstItemImage and images 1 to 3 go to the nested
            // adapter.
            val newList = images.toMutableList()
            newList.removeAt(0)
            val adapter = SliderThreeAdapter()
            adapter.addItems(newList)
            itemsList.adapter = adapter
            titleView.text = config.title
            if (!config.titleColor.isNullOrBlank())
                titleView.setTextColor(Color.parseColor(config.titleColor))
            // An empty action title hides the button. Otherwise the button's text and any compound
            // drawables are tinted with actionButtonColor when that color is non-blank.
            if (config.actionButtonTitle.isEmpty()) {
                moreButton.gone()
            } else {
                moreButton.visible()
                moreButton.text = config.actionButtonTitle
                if (!config.actionButtonColor.isNullOrBlank())
                    moreButton.setTextColor(Color.parseColor(config.actionButtonColor))
                moreButton.compoundDrawablesRelative
                    .forEach {
                        if (!config.actionButtonColor.isNullOrBlank())
                            it?.colorFilter = PorterDuffColorFilter(
                                Color.parseColor(config.actionButtonColor),
                                PorterDuff.Mode.SRC_IN
                            )
                    }
            }
        }else{
            hideItemView(itemView)
        }
    }

    private fun moreClick(config: Config, view: View){
        if (!config.opensAt.isNullOrEmpty()) {
            if (config.opensAt == "url"){
            }else if (config.opensAt == "external_url"){
            }
            // The ?. call makes an opensAt key with no registered callback do nothing.
            DeepLinkRegistry.getCallback(config.opensAt)?.invoke(config.params)
        }
    }
}
