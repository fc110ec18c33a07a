/*
 * Backs a coupon list with two collections: items, which the base adapter shows, and allCoupons, a
 * full copy that filterByType rebuilds items from. setOnBarcodeClickListener must be called before
 * the first row is created, since createViewHolder reads the lateinit barcodeClick and would
 * otherwise throw.
 */
package app.wallet2

import adapters.BaseListAdapter
import android.view.LayoutInflater
import android.view.View
import api.model.WalletCoupon
import app.binding.WalletItemBinding
import com.jalnonix.main.R

class WalletAdapter : BaseListAdapter<WalletCoupon, BaseListAdapter.BaseViewHolder<*>>() {

    private lateinit var barcodeClick: (String) -> Unit

    lateinit var itemWalletBinding: WalletItemBinding
    private val allCoupons = mutableListOf<WalletCoupon>()

    override fun createViewHolder(itemView: View, viewType: Int): BaseListAdapter.BaseViewHolder<*> {
        itemWalletBinding = WalletItemBinding.inflate(LayoutInflater.from(itemView.context))
        itemWalletBinding = WalletItemBinding.bind(itemView)
        return WalletViewHolder(itemView, barcodeClick, itemWalletBinding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as WalletViewHolder).bind(items[position])
    }

    override fun getItemLayoutRes(viewType: Int) = R.layout.item_wallet

    /**
     * "all" is matched ignoring case and restores every stored coupon. Any other value keeps only
     * coupons whose status equals it exactly, in stored order, so a value that matches nothing
     * empties the list.
     */
    fun filterByType(searchedType: String) {
        items.clear()
        if (searchedType.equals("all", true)) {
            items.addAll(allCoupons)
        } else {
            allCoupons.forEach {
                if (searchedType == it.status) {
                    items.add(it)
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Appends to both collections, keeps duplicates and sends no change notification itself.
     */
    fun addItems(newItems: List<WalletCoupon>) {
        items.addAll(newItems)
        allCoupons.addAll(newItems)
    }

    fun setOnBarcodeClickListener(barcodeClick: (String) -> Unit) {
        this.barcodeClick = barcodeClick
    }

}
