/*
 * Shows TimeSlots rows from item_erx_time_slot, each through a TimeSlotViewHolder that receives
 * the callback given to setTimeSlotItemClickListener. That setter must run before the first row is
 * created, since the lateinit callback is read then and throws if unset.
 */
package app.booking.adapter

import adapters.BaseListAdapter
import android.view.View
import app.binding.TimeSlotItemBinding
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.TimeSlots

class TimeSlotAdapter : BaseListAdapter<TimeSlots, BaseListAdapter.BaseViewHolder<*>>() {

    /**
     * Overwritten on each createViewHolder call, so it refers only to the latest row's binding.
     */
    private lateinit var timeSlotBinding: TimeSlotItemBinding
    private lateinit var timeSlotItemClick: (TimeSlots) -> Unit

    override fun getItemLayoutRes(position: Int): Int {
        return R.layout.item_erx_time_slot
    }

    override fun createViewHolder(
        itemView: View,
        position: Int
    ): BaseViewHolder<*> {
        setBinding(TimeSlotItemBinding.bind(itemView))
        return TimeSlotViewHolder(itemView, timeSlotItemClick, getBinding())
    }


    override fun onBindViewHolder(
        viewHolder: BaseViewHolder<*>,
        position: Int
    ) {
        val holder = viewHolder as TimeSlotViewHolder
        // Every holder comes from createViewHolder, so the cast holds.
        holder.bind(items[position])
    }

    @JvmName(name = "getBinding")
    private fun getBinding(): TimeSlotItemBinding {
        return timeSlotBinding
    }

    fun addItems(newItems: List<TimeSlots>) {
        items.addAll(newItems)
    }

    @JvmName(name = "setBinding")
    private fun setBinding(binding: TimeSlotItemBinding) {
        timeSlotBinding = binding
    }

    internal fun setTimeSlotItemClickListener(timeslotItemClick: (TimeSlots) -> Unit) {
        this.timeSlotItemClick = timeslotItemClick
    }

}
