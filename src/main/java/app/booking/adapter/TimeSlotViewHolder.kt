/*
 * Binds one TimeSlots to a row. The row shows its name as text, shows the selection marker only
 * when isSelected is true, and on a tap sets isSelected and passes the item to the adapter's
 * callback.
 */
package app.booking.adapter

import adapters.BaseListAdapter
import android.view.View
import app.binding.TimeSlotItemBinding
import app.core.ui.visible
import com.jalnonix.main.data.remote.response.TimeSlots

class TimeSlotViewHolder(
    itemView: View,
    private val itemClick: (TimeSlots) -> Unit,
    itemTimeSlotBinding: TimeSlotItemBinding
) : BaseListAdapter.BaseViewHolder<TimeSlotItemBinding>(itemView) {


    private val timeSlotText = itemTimeSlotBinding.timeSlotText
    private val selectedIcon = itemTimeSlotBinding.selectedItemView

    internal fun bind(item: TimeSlots) {
        timeSlotText.setOnClickListener { onTimeSlotClicked(item, this, it) }
        timeSlotText.text = item.name
        // GONE rather than INVISIBLE, so a hidden marker takes no space in the row.
        if (item.isSelected)
            selectedIcon.visible()
        else
            selectedIcon.visibility = View.GONE
    }

    private fun onTimeSlotClicked(
        item: TimeSlots,
        holder: TimeSlotViewHolder,
        it: View?
    ) {
        // Only this item's flag changes here; the marker shows the new state on the next bind.
        item.isSelected = true
        holder.itemClick.invoke(item)
    }

}
