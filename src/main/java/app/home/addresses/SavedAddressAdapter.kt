/*
 * Has the same shape as the home variant, but rows come from item_saved_addresses and are wrapped
 * in SavedAddressesHolder, which shows the selected icon only outside the "bopis" method.
 * setAddressCallback must be called before any holder is created, because createViewHolder reads
 * the lateinit callback.
 */
package app.home.addresses

import android.view.LayoutInflater
import android.view.View
import adapters.BaseListAdapter
import api.model.DeliveryMethod.UserAddressDetails
import app.binding.SavedAddressItemBinding
import com.jalnonix.main.R

class SavedAddressAdapter(
    private val item: UserAddressDetails?,
    private val deliveryMethod: String,
) : BaseListAdapter<UserAddressDetails, BaseListAdapter.BaseViewHolder<*>>() {
    private lateinit var binding: SavedAddressItemBinding
    private lateinit var addressCallback: (String, String?, Int) -> Unit


    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        binding = SavedAddressItemBinding.inflate(LayoutInflater.from(itemView.context))
        binding = SavedAddressItemBinding.bind(itemView)
        // No selection listener is passed, and the holder uses this adapter's itemCount to
        // range-check positions in updateSelection.
        return SavedAddressesHolder(itemView, null, this, addressCallback, binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as SavedAddressesHolder).bind(items[position], item, deliveryMethod)
    }

    override fun getItemLayoutRes(viewType: Int): Int = R.layout.item_saved_addresses

    fun setAddressCallback(addressCallback: (String, String?, Int) -> Unit) {
        this.addressCallback = addressCallback
    }

    fun addItems(newItems: List<UserAddressDetails>) {
        items.addAll(newItems)
    }
}
