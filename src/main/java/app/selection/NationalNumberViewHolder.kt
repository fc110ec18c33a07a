/*
 * Binds one national number row. It shows the number, shows the check icon only when the row's id
 * equals the selected id, and sends (number, id) to the adapter's callback when the number text is
 * tapped.
 */
package app.selection

import adapters.BaseListAdapter
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.jalnonix.main.data.model.NationalNumbers
import app.binding.NationalIdSelectionBinding
import app.core.ui.visible

class NationalNumberViewHolder(
    itemView: View,
    val itemClick: ((item: String, selected: String) -> Unit),
    itemNationalNumberBinding: NationalIdSelectionBinding
) : BaseListAdapter.BaseViewHolder<NationalIdSelectionBinding>(itemView) {
    private val numberText: AppCompatTextView = itemNationalNumberBinding.nationalIdNumber
    private val selectedIcon: AppCompatImageView = itemNationalNumberBinding.selectedItemView

    fun bind(item: NationalNumbers, selectedItem: String) {
        // The listener is set anew on every bind, so a recycled holder reports its current item
        // rather than an earlier one.
        numberText.setOnClickListener {
            itemClick.invoke(item.number, item.id)
        }
        numberText.text = item.number
        // Selection is matched by id, not by the displayed number, so two rows showing the same
        // number can differ in selection.
        if (selectedItem == item.id) {
            selectedIcon.visible()
        } else {
            selectedIcon.visibility = View.GONE
        }
    }
}
