/*
 * Feeds saved addresses into the home screen list. Each row is inflated from
 * item_home_saved_address, wrapped in a SavedAddressHolder, and bound with its own address plus
 * the selected address and delivery method given to the constructor. setAddressCallback must run
 * before the first holder is created, because createViewHolder hands the lateinit callback to
 * every holder.
 */
package app.home.addresses

import android.view.LayoutInflater
import android.view.View
import adapters.BaseListAdapter
import api.model.DeliveryMethod.UserAddressDetails
import app.binding.SavedAddressItemBinding2
import com.jalnonix.main.R

class HomeSavedAddressAdapter(
    private val item: UserAddressDetails?,
    private val deliveryMethod: String,
) : BaseListAdapter<UserAddressDetails, BaseListAdapter.BaseViewHolder<*>>() {
    private lateinit var binding: SavedAddressItemBinding2
    private lateinit var addressCallback: (String, String?, Int) -> Unit


    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        binding = SavedAddressItemBinding2.inflate(LayoutInflater.from(itemView.context))
        // The binding kept is the one bound to itemView, so the holder reads the views of the row
        // it wraps.
        binding = SavedAddressItemBinding2.bind(itemView)
        return SavedAddressHolder(itemView, addressCallback, binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as SavedAddressHolder).bind(items[position], item, deliveryMethod)
    }

    override fun getItemLayoutRes(viewType: Int): Int = R.layout.item_home_saved_address

    fun setAddressCallback(addressCallback: (String, String?, Int) -> Unit) {
        this.addressCallback = addressCallback
    }

    fun addItems(newItems: List<UserAddressDetails>) {
        items.addAll(newItems)
    }
}
