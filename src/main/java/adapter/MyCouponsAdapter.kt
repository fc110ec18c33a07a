/*
 * Shows coupons and offers in two row layouts chosen by each item's isOffer flag: offers as
 * barcode rows and coupons as wallet rows. Items with any other flag value get a zero-sized empty
 * row. The callback set through setMyCouponsCallback goes to both holder kinds. Wallet rows read
 * it when created, so it must be set before they are built.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import adapters.BaseListAdapter
import app.binding.DiscreteOfferBarcodeBinding
import app.binding.EmptyViewholderBinding
import app.binding.WalletItemBinding
import app.banner.LinearItemViewHolder
import app.offers.barcode.DiscreteOfferBarcodeHolder
import app.wallet2.WalletViewHolder
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse

/**
 * This constructor viewType is a fixed value passed to every wallet row on bind. It is separate
 * from the per-row type number that createViewHolder and getItemLayoutRes receive under the same
 * name.
 */
class MyCouponsAdapter(private val viewType:Int) : BaseListAdapter<CardsResponse.CouponsOffers, BaseListAdapter.BaseViewHolder<*>>() {
    lateinit var itemDiscreteOfferBarcodeBinding : DiscreteOfferBarcodeBinding
    lateinit var itemWalletBinding : WalletItemBinding
    /**
     * The same function is stored twice: lateinit for wallet rows, and nullable for barcode rows,
     * which receive null if it is not set yet.
     */
    private lateinit var myCouponsCallback: (String) -> Unit
    private var couponCallback: ((String) -> Unit)? = null

    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {

        return when (viewType) {
            0 -> {
                itemDiscreteOfferBarcodeBinding = DiscreteOfferBarcodeBinding.inflate(LayoutInflater.from(itemView.context))
                itemDiscreteOfferBarcodeBinding = DiscreteOfferBarcodeBinding.bind(itemView)
                DiscreteOfferBarcodeHolder(itemView,couponCallback,itemDiscreteOfferBarcodeBinding)
            }
            1 -> {
                itemWalletBinding = WalletItemBinding.inflate(LayoutInflater.from(itemView.context))
                itemWalletBinding = WalletItemBinding.bind(itemView)
                WalletViewHolder(itemView,myCouponsCallback,itemWalletBinding)
            }
            else -> {
                // Unsupported items are shown as a zero-sized row
                val emptyViewHolderBinding = EmptyViewholderBinding.bind(itemView)
                // Zero height and width keep an unsupported item from taking up space in the list.
                emptyViewHolderBinding.root.layoutParams.apply {
                    height = 0
                    width = 0
                }
                LinearItemViewHolder(emptyViewHolderBinding)
            }
        }
    }


    /**
     * In this method viewType refers to the constructor property, not a row type. Empty-row
     * holders match neither branch and are not bound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is DiscreteOfferBarcodeHolder -> {
                holder.bindItem(items[position])
            }
            is WalletViewHolder -> {
                holder.bindOffer(items[position],viewType)
            }

        }
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return when (viewType) {
            0 -> {
                R.layout.item_discrete_offer_barcode
            }
            1 -> {
                R.layout.item_wallet
            }
            else ->{
                R.layout.empty_viewholder
            }

        }
    }
    /**
     * For example, isOffer 1 gives type 0 (barcode row), isOffer 0 gives type 1 (wallet row), and
     * a value like 2 gives -1 (empty row).
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].isOffer) {
            0 -> {
                1
            }
            1 -> {
                0
            }
            else -> {
                -1
            }
        }
    }

    fun setMyCouponsCallback(myCouponsCallback: (String) -> Unit) {
        this.myCouponsCallback = myCouponsCallback
        this.couponCallback = myCouponsCallback
    }

    /**
     * Appends without notifying; the caller must refresh the list.
     */
    fun addItems(newItems: List<CardsResponse.CouponsOffers>) {
        this.items.addAll(newItems)
    }

}
