/*
 * Binds one AvailableDays to a row. It shows the day text, shows or hides the selection marker
 * from isSelected, and on a tap marks the item selected and hands it to the adapter's callback.
 */
package app.booking.adapter

import adapters.BaseListAdapter
import android.view.View
import app.binding.DayItemBinding
import app.core.ui.visible
import com.jalnonix.main.data.remote.response.AvailableDays

class DayViewHolder(
    itemView: View,
    private val itemClick: (AvailableDays) -> Unit,
    itemDayBinding: DayItemBinding
) : BaseListAdapter.BaseViewHolder<DayItemBinding>(itemView) {


    private val dayText = itemDayBinding.tvDay
    private val selectedIcon = itemDayBinding.selectedItemView

    internal fun bind(item: AvailableDays) {
        // The listener is set again on every bind, so a recycled row captures the item it shows
        // now.
        dayText.setOnClickListener {
            onDayClicked(item, this, it)
        }
        dayText.text = item.day
        if (item.isSelected)
            selectedIcon.visible()
        else
            selectedIcon.visibility = View.GONE
    }

    private fun onDayClicked(item: AvailableDays, holder: DayViewHolder, it: View?) {
        item.isSelected = true
        holder.itemClick.invoke(item)
    }

}
