/*
 * Binds one home-screen saved address row: a one-line address, an optional label, and a selected
 * or not-selected icon. The adapter calls bind with the row's address, the shared selected address
 * and the delivery method. A click then reports the row through addressCallback with the address
 * text, a null second argument and the holder's layoutPosition.
 */
package app.home.addresses

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import adapters.BaseListAdapter
import api.model.DeliveryMethod.UserAddressDetails
import app.binding.SavedAddressItemBinding
import app.binding.SavedAddressItemBinding2
import app.core.ui.gone
import com.jalnonix.main.R

class SavedAddressHolder(
    itemView: View,
    val addressCallback: (
        String,
        String?,
        Int
    ) -> Unit, itemSavedAddressesBinding: SavedAddressItemBinding2
) :
    BaseListAdapter.BaseViewHolder<SavedAddressItemBinding>(itemView) {
    private val selectedIcon: ImageView = itemSavedAddressesBinding.selectedAddressIv
    private val addressDetails: TextView = itemSavedAddressesBinding.addressDetailsTv
    private val addressTitle: TextView = itemSavedAddressesBinding.addressTitleTv
    fun bind(
        item: UserAddressDetails,
        selectedAddress: UserAddressDetails?,
        deliveryMethod: String,
    ) {
        // A missing street, region or city becomes empty text, and newlines in the formatted
        // result turn into spaces so the address reads as one line.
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

        // The match tolerates null: with no selected address, only an item whose entityId is also
        // null is marked.
        if (selectedAddress?.entityId.equals(item.entityId)) {
            selectedIcon.setImageResource(R.drawable.ic_selected_adddress)
        } else
            selectedIcon.setImageResource(R.drawable.ic_not_selected_address)

        itemView.setOnClickListener {
            onItemClick(this, item, it)
        }

    }
    companion object{
        fun onItemClick(
            holder: SavedAddressHolder,
            item: UserAddressDetails,
            v: View
        ) {
            // For street "Main St", region "North" and city "Old Town", the first argument is
            // "Main St North Old Town".
            holder.addressCallback.invoke(
                item.street + " " + item.region + " " + item.city,
                null,
                holder.layoutPosition
            )
        }
    }
}
