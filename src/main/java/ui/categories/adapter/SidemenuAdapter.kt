/*
 * Binds each category into a CategoryViewHolder that gets the click callback and this adapter,
 * then lets that holder mark whether it is the picked row. updateItems swaps the whole list in
 * place and redraws every row.
 */
package ui.categories.adapter

import adapters.BaseListAdapter
import android.annotation.SuppressLint
import android.view.View
import app.banner.CategoryViewHolder
import app.binding.SideMenuItemBinding
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CategoryResponse

/** The categories screen's side menu: one row per category, the picked one marked (SharedState). */
class SidemenuAdapter(
    private val callback: BaseListAdapter.OnItemClickListener<CategoryResponse.Category>
) : BaseListAdapter<CategoryResponse.Category, BaseListAdapter.BaseViewHolder<*>>() {

    override fun getItemLayoutRes(position: Int) = R.layout.item_sidemenu_adapter

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<*> =
        CategoryViewHolder(view, this, SideMenuItemBinding.bind(view))

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val category = items[position]
        (holder as CategoryViewHolder).bindItem(category, callback)
        // Runs on every bind after bindItem, so a holder recycled from another position has its
        // selection state redone for this one.
        holder.updateSelection(position, category)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItems: List<CategoryResponse.Category>) {
        // The base class's items list is emptied and refilled rather than replaced, and a full
        // notify redraws every row because no diff is computed.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
