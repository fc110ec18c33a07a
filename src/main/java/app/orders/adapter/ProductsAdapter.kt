/*
 * Shows the products of one order. Each added product is kept both in the generic items list and
 * in a typed list for its source. onBindViewHolder reads the typed list by position and calls the
 * matching ProductViewHolder bind method. All rows share one layout, and each holder receives the
 * region flag to pick its currency.
 */
package app.orders.adapter

import adapters.BaseListAdapter
import android.view.LayoutInflater
import android.view.View
import api.model.ErxOrderDetails
import api.model.WebStoreOrderDetails
import app.binding.ItemProductDetailsBinding
import com.jalnonix.main.R

/**
 * orderSource equal to "ERX" selects prescription items, and any other value selects webstore
 * lines. The same check picks what addItems stores and which list onBindViewHolder reads, so it
 * must agree with T.
 */
class ProductsAdapter<T>(
    private val orderSource: String,
    private val isUaeUser: Boolean
) : BaseListAdapter<T, BaseListAdapter.BaseViewHolder<*>>() {
    /**
     * For a given orderSource, only one of these two lists is ever filled; the other stays empty.
     */
    private val erxProducts = ArrayList<ErxOrderDetails.Items>()
    private val webstoreProducts = ArrayList<WebStoreOrderDetails.Line>()

    lateinit var itemProductDetailsBinding: ItemProductDetailsBinding
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (orderSource == "ERX")
            (holder as ProductViewHolder).bindErxProduct(erxProducts[position])
        else
            (holder as ProductViewHolder).bindWebstoreProduct(webstoreProducts[position])
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.item_product_details
    }

    override fun createViewHolder(
        view: View,
        viewType: Int
    ): BaseViewHolder<*> {
        itemProductDetailsBinding = ItemProductDetailsBinding.inflate(LayoutInflater.from(view.context))
        itemProductDetailsBinding = ItemProductDetailsBinding.bind(view)
        return ProductViewHolder(view, itemProductDetailsBinding, isUaeUser)
    }

    /**
     * The cast is unchecked, so an element of the wrong type surfaces only when onBindViewHolder
     * reads it as the typed class. items gets the same elements, which keeps its positions aligned
     * with the typed list.
     */
    fun addItems(newItems: List<T>) {
        if (orderSource == "ERX") {
            erxProducts.addAll(newItems as Collection<ErxOrderDetails.Items>)
            items.addAll(newItems)
        } else {
            webstoreProducts.addAll(newItems as Collection<WebStoreOrderDetails.Line>)
            items.addAll(newItems)
        }
    }
}
