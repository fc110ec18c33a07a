/*
 * Adapter for the partially available product list. It creates StoreItemViewHolder rows from the
 * item_partial_stores layout and binds each row to the item at its position.
 */
package stores

import adapters.BaseListAdapter
import android.view.LayoutInflater
import android.view.View
import app.binding.ItemPartialStoresBinding
import com.jalnonix.main.R
import com.jalnonix.main.data.model.PartialAvailableProducts

class StoreListAdapter :
	BaseListAdapter<PartialAvailableProducts, BaseListAdapter.BaseViewHolder<*>>() {

	lateinit var itemPartialStoresBinding: ItemPartialStoresBinding
	/**
	 * The holder is built on a binding attached to the given itemView, and each call replaces the
	 * shared binding field.
	 */
	override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
		itemPartialStoresBinding = ItemPartialStoresBinding.inflate(LayoutInflater.from(itemView.context))
		itemPartialStoresBinding = ItemPartialStoresBinding.bind(itemView)
		return StoreItemViewHolder(itemView, itemPartialStoresBinding)
	}

	override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
		(holder as StoreItemViewHolder).bind(items[position])
	}

	override fun getItemLayoutRes(viewType: Int): Int = R.layout.item_partial_stores

	fun addItems(newItems: List<PartialAvailableProducts>) {
		// Appends after the existing items; no notify call is made here.
		items.addAll(newItems)
	}
}
