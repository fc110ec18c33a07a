/*
 * Lists national numbers. Each row is checked against one selected id, and taps go to a callback.
 * setItemClickListener must be called before holders are created, and setSelectedItem before rows
 * are bound; otherwise the lateinit fields throw. updateItems replaces the contents in place.
 */
package app.selection

import adapters.BaseListAdapter
import android.view.View
import com.jalnonix.main.R
import com.jalnonix.main.data.model.NationalNumbers
import app.binding.NationalIdSelectionBinding

class NationalNumbersAdapter :
    BaseListAdapter<NationalNumbers, BaseListAdapter.BaseViewHolder<*>>() {
    private lateinit var nationalItemClick: ((String, String) -> Unit)
    /**
     * Overwritten by each createViewHolder call, so it holds only the latest row's binding.
     */
    lateinit var binding: NationalIdSelectionBinding
    private lateinit var selectedItem: String

    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        binding = NationalIdSelectionBinding.bind(itemView)
        // The callback is captured per holder here, so a later setItemClickListener only reaches
        // holders created afterwards.
        return NationalNumberViewHolder(itemView, nationalItemClick, binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val nationalNumber = items[position]
        (holder as NationalNumberViewHolder).bind(nationalNumber, selectedItem)
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.item_national_number
    }

    fun updateItems(newItems: List<NationalNumbers>) {
        items.clear()
        // The list is cleared and refilled; no change notification is sent from here.
        items.addAll(newItems)
    }

    fun setItemClickListener(nationalItemClick: (item: String, selected: String) -> Unit) {
        // The callback receives the number first and its id second.
        this.nationalItemClick = nationalItemClick
    }

    fun setSelectedItem(selectedItem: String) {
        this.selectedItem = selectedItem
    }
}
