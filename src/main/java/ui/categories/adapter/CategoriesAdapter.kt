/*
 * Binds three kinds of grid tile through one layout and one view holder, choosing the bind call by
 * each item's class. Sub-category tiles require screenConfig, and card category and slider tiles
 * require cardConfig. Taps travel from the holder through a lambda to whatever callback is set
 * when the tap happens.
 */
package ui.categories.adapter

import adapters.BaseListAdapter
import android.annotation.SuppressLint
import android.view.View
import app.banner.CategoryItemViewHolder
import app.binding.ItemCategoriesAdapterBinding
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse
import com.jalnonix.main.data.remote.response.CategoryResponse

/**
 * The tiles of a categories grid: sub-categories of the categories screen (with [screenConfig]),
 * or a home card's categories or slider images (with [cardConfig]). [source] names where the grid
 * is shown. Sub-category taps go to the item click callback as (url, context, name, id).
 */
class CategoriesAdapter(
    private val screenConfig: CategoryResponse.Screen.ScreenConfig?,
    private val cardConfig: CardsResponse.Config?,
    val source: String
) : BaseListAdapter<Any, BaseListAdapter.BaseViewHolder<*>>() {

    /**
     * While unset, taps are dropped.
     */
    private var itemClickCallback: ((String, String, String, Int) -> Unit)? = null

    fun setItemClickCallback(callback: (String, String, String, Int) -> Unit) {
        itemClickCallback = callback
    }

    override fun getItemLayoutRes(position: Int) = R.layout.item_categories_adapter

    /**
     * The lambda reads the callback at tap time, so a callback set after the holders exist still
     * receives taps.
     */
    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<*> =
        CategoryItemViewHolder(view, { url, context, name, id -> itemClickCallback?.invoke(url, context, name, id) },
            ItemCategoriesAdapterBinding.bind(view))

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = items[position]
        holder as CategoryItemViewHolder
        when (item) {
            is CategoryResponse.Screen.ScreenData.DataCategory -> holder.bindSubCategory(screenConfig!!, item)
            is CardsResponse.Category -> holder.bindCard(cardConfig!!, item)
            is CardsResponse.Images -> holder.bindSlider(cardConfig!!, item)
        }
    }

    /**
     * Replaces every item and redraws the whole grid.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
