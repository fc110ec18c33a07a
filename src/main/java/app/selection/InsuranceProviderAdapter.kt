/*
 * Lists insurance providers. Each row is bound against one selected id, and taps are passed to a
 * callback. setItemClickListener must run before any view holder is created, and setSelectedItem
 * before any row is bound; otherwise the lateinit fields throw. updateItems swaps the list
 * contents in place.
 */
package app.selection

import adapters.BaseListAdapter
import android.view.View
import com.jalnonix.main.R
import com.jalnonix.main.data.model.InsuranceProvider
import app.binding.InsuranceProviderItemBinding

class InsuranceProviderAdapter : BaseListAdapter<InsuranceProvider, BaseListAdapter.BaseViewHolder<*>>() {
    private lateinit var insuranceItemClick: ((String, String) -> Unit)
    /**
     * Reassigned on every createViewHolder, so it only refers to the most recently created row.
     */
    lateinit var binding: InsuranceProviderItemBinding
    private lateinit var selectedItem: String

    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        binding = InsuranceProviderItemBinding.bind(itemView)
        // The click callback is read here, once per holder, so replacing it later does not reach
        // holders that already exist.
        return InsuranceProviderViewHolder(itemView, insuranceItemClick, binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Every row is compared with the same selectedItem, so at most the rows whose id equals it
        // show the check icon.
        val insuranceProvider = items[position]
        (holder as InsuranceProviderViewHolder).bind(insuranceProvider, selectedItem)
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.item_insurance_provider
    }

    fun updateItems(newItems: List<InsuranceProvider>) {
        items.clear()
        // Clears the list and refills it without sending any change notification.
        items.addAll(newItems)
    }

    fun setItemClickListener(nationalItemClick: (item: String, selected: String) -> Unit) {
        // The callback receives the provider's name first and its id second.
        insuranceItemClick = nationalItemClick
    }

    fun setSelectedItem(selectedItem: String) {
        this.selectedItem = selectedItem
    }
}
