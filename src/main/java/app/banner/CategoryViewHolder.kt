/*
 * Renders one side-menu category row and marks it selected when its position equals the index held
 * in SharedState. A click stores the row's position there, reports the category to the listener
 * and redraws the whole adapter. That redraw lets updateSelection on every row compare against the
 * new value.
 */
package app.banner

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import adapters.BaseListAdapter.BaseViewHolder
import adapters.BaseListAdapter.OnItemClickListener
import app.binding.SideMenuItemBinding
import app.core.ui.invisible
import app.core.ui.visible
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CategoryResponse
import ui.categories.adapter.SharedState
import ui.categories.adapter.SidemenuAdapter

class CategoryViewHolder(itemView: View,
    val adapter: SidemenuAdapter,
                         itemSidemenuAdapterBinding: SideMenuItemBinding
): BaseViewHolder<SideMenuItemBinding>(itemView) {

    val titleView = itemSidemenuAdapterBinding.categoryNameText
    val indicatorView = itemSidemenuAdapterBinding.categoryIndicator
    val parentLayout = itemSidemenuAdapterBinding.containerLayout
    val context = itemView.context

    fun updateSelection(position: Int, category: CategoryResponse.Category) {
        // Positions outside 0 to itemCount - 1 leave the row unchanged.
        if (position >= 0 && position <= adapter.itemCount - 1) {
            if (SharedState.getSharedValue() == position) {
                indicatorView.visible()
                // The run fallback fires only when color is null, since the let block returns
                // Unit; a color string is parsed by Color.parseColor.
                category.color?.let {
                    indicatorView.setBackgroundColor(Color.parseColor(it))
                    titleView.setTextColor(Color.parseColor(it))
                }?: kotlin.run {
                    indicatorView.setBackgroundColor(context.getColor(R.color.mainColorPrimary))
                    titleView.setTextColor(context.getColor(R.color.mainColorPrimary))
                }
                parentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            } else {
                indicatorView.invisible()
                titleView.setTextColor(ContextCompat.getColor(context, R.color.md_grey_600))
            }
        }
    }


     fun bindItem(categoryModel: CategoryResponse.Category, callBack: OnItemClickListener<CategoryResponse.Category>) {
         titleView.text = categoryModel.name

         itemView.setOnClickListener {
             // The shared value is set before notifying, so the rebinds triggered by
             // notifyDataSetChanged already see the new selection.
             SharedState.setSharedValue(layoutPosition)
             callBack.onRecyclerItemClicked(categoryModel, layoutPosition)
             adapter.notifyDataSetChanged()
         }
    }
}
