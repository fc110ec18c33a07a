/*
 * Binds one insurance provider row. It shows the provider name, marks the row when its id equals
 * the selected id, and reports taps on the name text to the callback passed in by the adapter.
 */
package app.selection

import adapters.BaseListAdapter
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.jalnonix.main.data.model.InsuranceProvider
import app.binding.InsuranceProviderItemBinding
import app.core.ui.visible

class InsuranceProviderViewHolder(
    itemView: View,
    val itemClick: ((item: String, selected: String) -> Unit),
    itemInsuranceProviderBinding: InsuranceProviderItemBinding
) : BaseListAdapter.BaseViewHolder<InsuranceProviderItemBinding>(itemView) {
    private val providerName: AppCompatTextView = itemInsuranceProviderBinding.tvInsuranceProvider
    private val selectedIcon: AppCompatImageView = itemInsuranceProviderBinding.selectedItemView

    /**
     * A click reports (name, id), and selection is matched against id, not name.
     */
    fun bind(item: InsuranceProvider, selectedItem: String) {
        // The listener is replaced on every bind, so a recycled holder reports the item it
        // currently shows.
        providerName.setOnClickListener {
            itemClick.invoke(item.name, item.id)
        }
        providerName.text = item.name
        if (selectedItem == item.id) {
            selectedIcon.visible()
        } else {
            // GONE, not INVISIBLE, so unselected rows keep no space for the icon.
            selectedIcon.visibility = View.GONE
        }
    }
}
