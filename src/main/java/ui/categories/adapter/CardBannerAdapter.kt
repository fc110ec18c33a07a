/*
 * Binds two kinds of banner item with one layout and one view holder type, choosing the bind call
 * by the item's class. updateItems replaces the items and the ratio together and redraws the list.
 * The ratio is passed to each holder when it is created.
 */
package ui.categories.adapter

import adapters.BaseListAdapter
import android.annotation.SuppressLint
import android.view.View
import app.banner.BannerCardViewHolder
import app.binding.CardBannerItemBinding
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse
import com.jalnonix.main.data.remote.response.CategoryResponse

/**
 * The pages of a banner pager: category banners (CategoryResponse DataImage) or home card images
 * (CardsResponse.Images), each drawn at the banner's width:height ratio. [source] names where the
 * banner is shown.
 */
class CardBannerAdapter<T>(val source: String) : BaseListAdapter<T, BaseListAdapter.BaseViewHolder<*>>() {

    /**
     * Used until the first updateItems supplies a ratio.
     */
    private var ratio: String = "16:9"

    override fun getItemLayoutRes(position: Int) = R.layout.item_card_banner_adapter

    /**
     * The ratio is read when a holder is created; a holder keeps the ratio it was given.
     */
    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<*> =
        BannerCardViewHolder(view, CardBannerItemBinding.bind(view), ratio)

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Every holder comes from createViewHolder, so this cast always holds.
        holder as BannerCardViewHolder
        // An item of any other class is left unbound.
        when (val item = items[position]) {
            is CategoryResponse.Data.Banner.DataImage -> holder.bindItem(item)
            is CardsResponse.Images -> holder.bindCard(item)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItems: List<T>, ratio: String) {
        // Set before the redraw, so holders created after this call get the new ratio.
        this.ratio = ratio
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
