/*
 * Binds one store row: the distance on a radio button, the address, the hours and a nearest badge.
 * It also wires the row's selection and directions taps to callbacks passed in by the adapter.
 * Selecting the radio writes isSelected back onto the Stores object before the item callback runs,
 * so the list data matches the tap.
 */
package stores2

import android.annotation.SuppressLint
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import adapters.BaseListAdapter
import app.binding.PickupStoresItemBinding
import app.binding.StoresListItemBinding
import app.common.AppUtils
import app.core.ui.gone
import app.core.ui.visible
import com.jalnonix.main.R
import com.jalnonix.main.data.model.Stores

class StoreViewHolder(
    itemView: View,
    itemStoresListBinding: StoresListItemBinding,
    itemClicked: (Stores) -> Unit,
    getDirectionsClicked: (Stores) -> Unit
) : BaseListAdapter.BaseViewHolder<PickupStoresItemBinding>(itemView) {


    private val radioButton: AppCompatRadioButton = itemStoresListBinding.radioButton
    private val addressTextView: AppCompatTextView = itemStoresListBinding.addressTextView
    private val hoursTextView: AppCompatTextView = itemStoresListBinding.hoursTextView
    private val directionTextView: AppCompatTextView = itemStoresListBinding.directionTextView
    private val nearestView: TextView = itemStoresListBinding.nearestView

    private val itemClickedCallback = itemClicked
    private val getDirectionsCallback = getDirectionsClicked

    @SuppressLint("SetTextI18n")
    fun bind(item: Stores) {
        with(item) {
            // The old listener is removed before isChecked is set. Otherwise, on a recycled row,
            // setting the new item's state would fire the previous listener and flip the previous
            // item's isSelected.
            radioButton.setOnCheckedChangeListener(null)
            radioButton.isChecked = isSelected
            radioButton.text = AppUtils.formatTwoDecimals(distance.toDouble()) + " " + itemView.context.getString(R.string.km)

            // Shows the reference first, then the address, separated by a comma and a space.
            addressTextView.text = "${this.reference}, ${this.address}"

            hoursTextView.text = this.hours

            if (isNearest)
                visible(nearestView)
            else
                gone(nearestView)


            // set on click listener
            radioButton.setOnCheckedChangeListener { buttonView, isChecked -> onRadioChecked(this, this@StoreViewHolder, buttonView, isChecked) }
            directionTextView.setOnClickListener { onDirectionsClick(this@StoreViewHolder, this, it) }
        }
    }

    private fun onRadioChecked(item: Stores, holder: StoreViewHolder, buttonView: CompoundButton, isChecked: Boolean){
        // Runs on both checking and unchecking, so the callback also fires when isChecked becomes
        // false.
        item.isSelected = isChecked
        holder.itemClickedCallback.invoke(item)

    }

    private fun onDirectionsClick(holder: StoreViewHolder, item: Stores, view: View) =holder.getDirectionsCallback.invoke(item)
}
