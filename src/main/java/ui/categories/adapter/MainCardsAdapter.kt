/*
 * Chooses a layout per screen, the banner card when its type is "banner" and the categories card
 * otherwise. The holder and bind call follow that choice. The layout id serves as the view type,
 * so createViewHolder can tell the two apart. Taps from the category cards are forwarded to the
 * callback set at tap time.
 */
package ui.categories.adapter

import adapters.BaseListAdapter
import android.annotation.SuppressLint
import android.view.View
import app.banner.CardBannerViewHolder
import app.banner.CardCategoriesViewHolder
import app.binding.CardBannerBinding
import app.binding.CategoriesCardBinding
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CategoryResponse

/**
 * The cards of the category picked in the categories screen: a "banner" screen shows its images,
 * any other screen its grid of sub-categories, whose taps go to the item click callback as (url,
 * context, name, position).
 */
class MainCardsAdapter : BaseListAdapter<CategoryResponse.Screen, BaseListAdapter.BaseViewHolder<*>>() {

    /**
     * While unset, taps on category cards are dropped.
     */
    private var itemClickCallback: ((String, String, String, Int) -> Unit)? = null

    fun setItemClickCallback(callback: (String, String, String, Int) -> Unit) {
        itemClickCallback = callback
    }

    /**
     * Using the layout id as the view type lets createViewHolder compare it directly with
     * R.layout.card_banner.
     */
    override fun getItemViewType(position: Int) =
        if (items[position].type == BANNER) R.layout.card_banner else R.layout.card_categories

    override fun getItemLayoutRes(position: Int) = position

    /**
     * Only a card_banner view type gets the banner holder; every other type gets the categories
     * holder.
     */
    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<*> =
        if (viewType == R.layout.card_banner) CardBannerViewHolder(CardBannerBinding.bind(view))
        else CardCategoriesViewHolder({ url, context, name, id -> itemClickCallback?.invoke(url, context, name, id) }, CategoriesCardBinding.bind(view))

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // A banner card binds the screen's images; a categories card binds its categories, each
        // with the screen's config.
        val screen = items[position]
        when (holder) {
            is CardBannerViewHolder -> holder.bindCategory(screen.config, screen.data.images)
            is CardCategoriesViewHolder -> holder.bindSubCategories(screen.config, screen.data.categories)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItems: List<CategoryResponse.Screen>) {
        // Replaces every screen and redraws the whole list.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    private companion object {
        const val BANNER = "banner"
    }
}
