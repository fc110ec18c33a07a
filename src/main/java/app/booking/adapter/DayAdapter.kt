/*
 * Shows a list of AvailableDays rows from item_erx_day, each through a DayViewHolder that gets the
 * click callback stored here. setDayItemClickListener must run before the first row is created,
 * because createViewHolder reads the lateinit callback and throws if it was never set.
 */
package app.booking.adapter

import adapters.BaseListAdapter
import android.view.View
import app.binding.DayItemBinding
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.AvailableDays

class DayAdapter : BaseListAdapter<AvailableDays, BaseListAdapter.BaseViewHolder<*>>() {

    /**
     * Holds only the binding of the most recently created row; each holder keeps its own binding.
     */
    private lateinit var dayBinding: DayItemBinding
    private lateinit var dayItemClick: (AvailableDays) -> Unit

    override fun getItemLayoutRes(position: Int): Int {
        return R.layout.item_erx_day
    }

    override fun createViewHolder(
        itemView: View,
        position: Int
    ): BaseViewHolder<*> {
        setBinding(DayItemBinding.bind(itemView))
        return DayViewHolder(itemView, dayItemClick, getBinding())
    }


    override fun onBindViewHolder(
        viewHolder: BaseViewHolder<*>,
        position: Int
    ) {
        val holder = viewHolder as DayViewHolder
        // The cast holds because createViewHolder only ever returns a DayViewHolder.
        holder.bind(items[position])
    }

    @JvmName(name = "getBinding")
    private fun getBinding(): DayItemBinding {
        return dayBinding
    }


    fun addItems(newItems: List<AvailableDays>) {
        items.addAll(newItems)
    }

    internal fun setDayItemClickListener(dayItemClick: (AvailableDays) -> Unit) {
        this.dayItemClick = dayItemClick
    }

    @JvmName(name = "setBinding")
    private fun setBinding(binding: DayItemBinding) {
        dayBinding = binding
    }
}
