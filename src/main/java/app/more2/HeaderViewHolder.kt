/*
 * Binds a section header row, setting its title and collapsing the row for the services section
 * when that section is switched off.
 */
package app.more2

import android.view.View
import android.view.ViewGroup
import adapters.BaseListAdapter
import api.model.MoreHeader
import app.binding.ItemHeaderMoreAdapterBinding
import app.common.AppUtils
import com.jalnonix.main.R

class HeaderViewHolder(
    itemView: View,
    itemHeaderBinding: ItemHeaderMoreAdapterBinding
) : BaseListAdapter.BaseViewHolder<ItemHeaderMoreAdapterBinding>(itemView) {

    private val headerText = itemHeaderBinding.headerText

    fun bind(more: MoreHeader) {
        // Hidden only when the name equals the localized services string and showJalnonixServices is
        // false; the text is set either way.
        if (more.sectionName == itemView.context.getString(R.string.jalnonix_services) &&
            !more.showJalnonixServices
        ) {
            AppUtils.hideItemView(itemView)
        } else {
            // Holders are reused across rows, so this branch restores the visibility and the
            // full-width, wrap-height size that an earlier bind of a hidden header may have
            // changed.
            itemView.visibility = View.VISIBLE
            itemView.layoutParams = itemView.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT; height = ViewGroup.LayoutParams.WRAP_CONTENT }
        }
        headerText.text = more.sectionName
    }

}
