/*
 * Lists pickup stores in StoreViewHolder rows, passing each row the store-click callback and the
 * selectable flag. storesClick must be assigned before the first row is created, since
 * createViewHolder reads it. Each bind is followed by updateSelectionState, so the select button
 * matches PickupSelection.
 */
package app.pickup

import adapters.BaseListAdapter
import android.view.LayoutInflater
import android.view.View
import app.binding.PickupStoresItemBinding
import com.jalnonix.main.R
import com.jalnonix.main.data.model.Stores

class StoresAdapter(
    private val selectable: Boolean
) : BaseListAdapter<Stores, BaseListAdapter.BaseViewHolder<*>>() {
    lateinit var storesClick: ((Stores, Boolean) -> Unit)
    /**
     * Replaced on every createViewHolder call, so it refers only to the newest row.
     */
    lateinit var itemPickupStoresBinding: PickupStoresItemBinding
    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        itemPickupStoresBinding =
            PickupStoresItemBinding.inflate(LayoutInflater.from(itemView.context))
        itemPickupStoresBinding = PickupStoresItemBinding.bind(itemView)
        return StoreViewHolder(
            itemView,
            storesClick,
            selectable,
            itemPickupStoresBinding
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val storeViewHolder = (holder as StoreViewHolder)
        storeViewHolder.bind(items[position], this)
        storeViewHolder.updateSelectionState()
    }

    override fun getItemLayoutRes(position: Int): Int {
        return R.layout.item_pickup_stores
    }


    /**
     * Appends without notifying the adapter.
     */
    fun addItems(newItems: List<Stores>) {
        items.addAll(newItems)
    }
}
