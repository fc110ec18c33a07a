/*
 * Binds one pickup store row and paints its select button from the shared PickupSelection
 * position. bind shows the name and address for real stores and blanks rows whose id is 0, which
 * also become unclickable. Availability indicators appear only when the adapter is selectable.
 * Tapping select records the row's position, reports the store with false and refreshes the whole
 * adapter, so each visible row runs updateSelectionState again.
 */
package app.pickup

import adapters.BaseListAdapter
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.PickupStoresItemBinding
import app.core.ui.gone
import app.core.ui.invisible
import app.core.ui.visible
import com.jalnonix.main.R
import com.jalnonix.main.data.model.Stores

class StoreViewHolder(
    itemView: View,
    private val click: ((Stores, Boolean) -> Unit),
    private val selectable: Boolean,
    private val itemPickupStoresBinding: PickupStoresItemBinding
) : BaseListAdapter.BaseViewHolder<PickupStoresItemBinding>(
    itemView
) {
    private val addressView = itemPickupStoresBinding.pickupStoresAddress
    private val subAddressView = itemPickupStoresBinding.pickupStoresSubAddress
    private val selectView = itemPickupStoresBinding.pickupStoresSelectStore
    private val availableIndicator = itemPickupStoresBinding.pickupStoresAvailableIndicator
    private val partialIndicator = itemPickupStoresBinding.pickupStoresPartiallyAvailableStores


    fun bind(item: Stores, adapter: StoresAdapter) {

        // An id of 0 marks a row with nothing to show; every branch sets the visibility of each
        // view it uses, so a recycled row keeps no visibility from its previous store.
        if (item.id != 0) {
            if (selectable) {

                // Only the exact string "partial" shows the partial indicator; any other value
                // shows the available one.
                if (item.itemsAvailability == "partial") {
                    gone(availableIndicator)
                    visible(partialIndicator)


                    partialIndicator.setOnClickListener {
                        // The true flag lets the click handler tell a tap on the partial indicator
                        // from a tap on the select button, which passes false.
                        click.invoke(item, true)
                        item.items?.toMutableList()?.clear()
                    }


                } else {
                    visible(availableIndicator)
                    gone(partialIndicator)

                }

            } else {
                gone(availableIndicator)
                gone(partialIndicator)

            }
            visible(addressView)
            visible(subAddressView)
            visible(selectView)
            visible(itemPickupStoresBinding.pickupStoresImageView)
            itemView.isClickable = true

            addressView.text = item.name
            subAddressView.text = item.address
            selectView.setOnClickListener {
                // layoutPosition is read at tap time, so it matches the row's current place in the
                // list.
                PickupSelection.selectedPosition = layoutPosition
                click.invoke(item, false)
                adapter.notifyDataSetChanged() // Update the UI
            }

        } else {
            invisible(itemPickupStoresBinding.pickupStoresImageView)
            invisible(addressView)
            invisible(subAddressView)
            invisible(selectView)
            invisible(availableIndicator)
            invisible(partialIndicator)
            itemView.isClickable = false

        }


    }

    fun updateSelectionState() {
        // The row whose position equals the stored one gets the solid style and every other row
        // the outlined style; with -1, no row matches.
        if (PickupSelection.selectedPosition == layoutPosition) {
            selectView.setBackgroundResource(R.drawable.ic_rectangle_with_solid)
            selectView.setTextColor(ContextCompat.getColor(itemView.context, R.color.md_white))
        } else {
            selectView.setBackgroundResource(R.drawable.ic_rectangle_with_large_stroke)
            selectView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.mainColorPrimary
                )
            )
        }
    }
}
