/*
 * Binds one saved address row with a tick that a click toggles. bind draws the address and label,
 * and shows the tick only when the delivery method is not "bopis" and the row matches the selected
 * address. A click flips item.selected, stores the row's layoutPosition in SelectedAddressPosition
 * and lets updateSelection redraw this row's tick. It then reports the address text and position
 * through addressCallback.
 */
package app.home.addresses

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import adapters.BaseListAdapter
import api.model.DeliveryMethod.UserAddressDetails
import app.binding.SavedAddressItemBinding
import app.core.ui.gone
import app.core.ui.visible
import com.jalnonix.main.R
import selection.AddressSelectionListener
import selection.SelectedAddressPosition

class SavedAddressesHolder(
    itemView: View,
    parent: AddressSelectionListener?,
    private val adapter: SavedAddressAdapter?,
    val addressCallback: (
        String,
        String?,
        Int
    ) -> Unit, itemSavedAddressesBinding: SavedAddressItemBinding
) :
    BaseListAdapter.BaseViewHolder<SavedAddressItemBinding>(itemView) {
    private val selectedIcon: AppCompatImageView = itemSavedAddressesBinding.savedAddressSelectedImage
    private val addressDetails: AppCompatTextView = itemSavedAddressesBinding.fullSavedAddressTextView
    private val addressTitle: AppCompatTextView = itemSavedAddressesBinding.savedAddressLabelTextView
    fun bind(
        item: UserAddressDetails,
        selectedAddress: UserAddressDetails?,
        deliveryMethod: String,
    ) {
        // A missing street, region or city becomes empty text, and newlines in the formatted
        // address become spaces.
        val stringToUse = itemView.context.getString(
            R.string.home_delivery_method_address,
            "",
            item.street ?: "",
            item.region ?: "",
            item.city ?: ""
        )
        addressDetails.text = stringToUse.replace("\n", " ")
        // Sometimes addressLabel is null
        if (item.addressLabel.isNullOrEmpty())
            addressTitle.gone()
        else addressTitle.text = item.addressLabel

        if (deliveryMethod != "bopis" && selectedAddress?.entityId.equals(item.entityId)) {
            selectedIcon.visible()
        } else {
            selectedIcon.gone()
        }

        itemView.setOnClickListener {
            onItemClick(item,this,it)
        }
    }

    fun updateSelection(
        position: Int,
        selected: Boolean,
    ) {
        // This only acts for a position inside the adapter's range, 0 to itemCount - 1. The tick
        // shows only when this position is the stored one and selected is true; for example,
        // stored 2, position 2 and selected false hides it.
        if (position >= 0 && position <= adapter?.itemCount!! - 1) {
            if (SelectedAddressPosition.getPosition() == position) {
                if (selected) {
                    selectedIcon.visible()
                } else {
                    selectedIcon.gone()
                }
            } else {
                selectedIcon.gone()
            }
        } else if (position == adapter?.itemCount!! - 1) {
            selectedIcon.gone()
        }
    }
    companion object{
        fun onItemClick(
            item: UserAddressDetails,
            holder: SavedAddressesHolder,
            v: View
        ) {
            item.selected = !item.selected
            // The position is stored before updateSelection runs, because that method compares
            // against the stored value.
            SelectedAddressPosition.setPosition(holder.layoutPosition)
            holder.updateSelection(
                holder.layoutPosition,
                item.selected
            )
            holder.addressCallback.invoke(
                item.street + " " + item.region + " " + item.city,
                null,
                holder.layoutPosition
            )
        }
    }
}
