/*
 * Lists orders and narrows them by id. addItems fills both the visible items list and a full copy
 * in allOrders. filter rebuilds items from that copy on each call, so filtering never drops orders
 * for good. Every created row gets the shared click callback and the region flag.
 */
package app.orders.adapter

import adapters.BaseListAdapter
import android.view.LayoutInflater
import android.view.View
import api.model.Orders
import app.binding.ItemOrdersBinding
import com.jalnonix.main.R
import java.util.Locale

class OrdersAdapter(private val isUaeUser: Boolean) :
    BaseListAdapter<Orders, BaseListAdapter.BaseViewHolder<*>>() {

    /**
     * Must be assigned before any row is created, because createViewHolder reads it and an unset
     * lateinit property throws.
     */
    lateinit var ordersClick: (String, Boolean) -> Unit

    private val allOrders = ArrayList<Orders>()

    lateinit var itemOrdersBinding: ItemOrdersBinding

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as OrderViewHolder).bind(items[position])
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.item_orders
    }

    override fun createViewHolder(
        view: View,
        viewType: Int
    ): BaseViewHolder<*> {
        itemOrdersBinding = ItemOrdersBinding.inflate(LayoutInflater.from(view.context))
        itemOrdersBinding = ItemOrdersBinding.bind(view)
        return OrderViewHolder(view, ordersClick, itemOrdersBinding, isUaeUser)
    }

    /**
     * An empty query restores all orders. Otherwise, each order whose lowercased id contains the
     * query is kept, in its original order. Returns true when nothing matched.
     */
    fun filter(id: String): Boolean {
        items.clear()
        return if (id.isEmpty()) {
            items.addAll(allOrders)
            notifyDataSetChanged()
        } else {
            allOrders.forEach {
                val name: String = it.id.lowercase(Locale.getDefault())

                if (name.contains(id, ignoreCase = false)) {
                    items.add(it)
                }
            }
            notifyDataSetChanged()
        }.run {
            items.isEmpty()
        }
    }

    fun addItems(newItems: List<Orders>) {
        items.addAll(newItems)
        allOrders.addAll(newItems)
    }


}
