package app.measurement

import android.view.LayoutInflater
import android.view.View
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.MeasurementHistory
import adapters.BaseListAdapter
import adapters.BaseListAdapter.BaseViewHolder
import app.binding.ItemWazenHistoryBinding

/**
 * A subclass of [BaseListAdapter] to handle weight measurements
 * @property historyItemClick closure function to handle item click events
 */
class MeasurementHistoryAdapter :
    BaseListAdapter<MeasurementHistory, BaseViewHolder<*>>() {

    lateinit var itemWazenHistoryBinding: ItemWazenHistoryBinding
    /**
     * Must be set through setClickListener before the first row is created, otherwise
     * createViewHolder throws UninitializedPropertyAccessException.
     */
    private lateinit var historyItemClick: ((MeasurementHistory) -> Unit)

    /**
     * Returns the resource id for the item (must be an inflatable layout)
     */
    override fun getItemLayoutRes(viewType: Int): Int = R.layout.item_wazen_history

    /**
     * Create the viewHolder layout for each history item
     */
    override fun createViewHolder(
        itemView: View,
        viewType: Int
    ): BaseViewHolder<*> {
        itemWazenHistoryBinding = ItemWazenHistoryBinding.inflate(LayoutInflater.from(itemView.context))
        itemWazenHistoryBinding = ItemWazenHistoryBinding.bind(itemView)
        // The click closure is captured when the holder is created, not looked up at bind time.
        return MeasurementHistoryViewHolder(itemView, itemWazenHistoryBinding, historyItemClick)

    }

    /**
     * Bind each history item
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as MeasurementHistoryViewHolder).bind(items[position])
    }

    /**
     * Add new list of [MeasurementHistory] object to the [items] list
     * @param newItems new list to add
     */
    fun addItems(newItems: List<MeasurementHistory>) {
        // Appends after existing entries without removing duplicates; an empty list leaves the
        // contents unchanged.
        items.addAll(newItems)
    }

    /**
     * Set the item click function for the adapter
     * @param historyItemClick item click closure function
     */
    fun setClickListener(historyItemClick: ((MeasurementHistory) -> Unit)) {
        // Holders that already exist keep the closure they were created with; only rows created
        // later use this one.
        this.historyItemClick = historyItemClick
    }

}
