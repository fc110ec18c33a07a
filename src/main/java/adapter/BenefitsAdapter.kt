/*
 * Shows coupon, offer, donation and gift entries in one of four row layouts, picked from each
 * item's benefit type and whether it has a know-more button. getItemViewType picks the type
 * number, getItemLayoutRes maps that number to a layout, and createViewHolder builds the matching
 * holder around the inflated view. The purchase and know-more listeners are stored here and handed
 * to each holder. Types 0 and 1 read them when the row is created, so they must be set first.
 * Types 2 and 3 read them inside lambdas, so they only need to be set before the first click.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import adapters.BaseListAdapter
import app.benefits2.BenefitViewHolder
import app.benefits2.BenefitsOfferNoKnowMoreViewHolder
import app.benefits2.BenefitsOffersKnowMoreViewHolder
import app.benefits2.BenefitsViewHolder
import app.binding.ItemLanvelorBenefitsOffersKnowMoreBinding
import app.binding.LanvelorBenefitsItemBinding
import app.binding.LanvelorBenefitsNoKnowMoreBinding
import app.binding.LanvelorBenefitsOfferBinding
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse

/**
 * viewType is a fixed value passed to types 0 and 1 on every row, unlike the per-row type number.
 * extraValue may be null and is passed unchanged to every bind call.
 */
class BenefitsAdapter(private val viewType:Int, private val extraValue : (Int)?) : BaseListAdapter<CardsResponse.CouponsOffers, BaseListAdapter.BaseViewHolder<*>>() {

    /**
     * Each binding field is overwritten on every creation of its row type, so it refers to the
     * most recently created row of that type.
     */
    lateinit var itemLanvelorBenefitsBinding : LanvelorBenefitsItemBinding
    lateinit var itemLanvelorBenefitsNoKnowMoreBinding : LanvelorBenefitsNoKnowMoreBinding
    lateinit var itemLanvelorBenefitsOfferNoKnowMoreBinding :LanvelorBenefitsOfferBinding
    lateinit var itemLanvelorBenefitsOffersKnowMoreBinding : ItemLanvelorBenefitsOffersKnowMoreBinding

    private lateinit var knowMoreClickListener: (CardsResponse.CouponsOffers, Boolean, Boolean, String) -> Unit
    private lateinit var purchaseClickListener: (String, String, Int, Int, Int, Boolean, String) -> Unit

    override fun createViewHolder(itemView: View, itemType: Int): BaseViewHolder<*> {
        return when (itemType) {

            1 ->{
                itemLanvelorBenefitsNoKnowMoreBinding = LanvelorBenefitsNoKnowMoreBinding.inflate(LayoutInflater.from(itemView.context))
                // The binding used is the one attached to the inflated itemView; the separately
                // inflated binding from the line above is replaced right away.
                itemLanvelorBenefitsNoKnowMoreBinding = LanvelorBenefitsNoKnowMoreBinding.bind(itemView)
                BenefitViewHolder(itemView,viewType,purchaseClickListener,itemLanvelorBenefitsNoKnowMoreBinding)
            }
            3 -> {
                itemLanvelorBenefitsOfferNoKnowMoreBinding = LanvelorBenefitsOfferBinding.inflate(LayoutInflater.from(itemView.context))
                itemLanvelorBenefitsOfferNoKnowMoreBinding = LanvelorBenefitsOfferBinding.bind(itemView)
                 // Wraps the listener so that a null type from the holder reaches the caller as an
                 // empty string.
                 return BenefitsOfferNoKnowMoreViewHolder(itemView,{ status, reference, quantity, cost, total, isCoupon, type -> purchaseClickListener(status, reference, quantity, cost, total, isCoupon, type.orEmpty()) },itemLanvelorBenefitsOfferNoKnowMoreBinding)
            }
            2 -> {

                itemLanvelorBenefitsOffersKnowMoreBinding = ItemLanvelorBenefitsOffersKnowMoreBinding.inflate(LayoutInflater.from(itemView.context))
                itemLanvelorBenefitsOffersKnowMoreBinding = ItemLanvelorBenefitsOffersKnowMoreBinding.bind(itemView)
                // Passes null as the third holder argument. The know-more wrapper asserts the item
                // is non-null with !! and throws if the holder reports a null item.
                BenefitsOffersKnowMoreViewHolder(itemView,{ status, reference, quantity, cost, total, isCoupon, type -> purchaseClickListener(status, reference, quantity, cost, total, isCoupon, type.orEmpty()) },null,{ item, details, isCoupon, section -> knowMoreClickListener(item!!, details, isCoupon, section.orEmpty()) },itemLanvelorBenefitsOffersKnowMoreBinding)
            }

            else ->{
                itemLanvelorBenefitsBinding = LanvelorBenefitsItemBinding.inflate(LayoutInflater.from(itemView.context))
                itemLanvelorBenefitsBinding = LanvelorBenefitsItemBinding.bind(itemView)
                // The else branch handles type 0 and any other number, and passes both listeners
                // directly, so both must already be set.
                BenefitsViewHolder(itemView,viewType,purchaseClickListener,null,knowMoreClickListener,itemLanvelorBenefitsBinding)
            }
        }
    }

    /**
     * A showMoreButton value other than 1 (such as 0) gives the no-know-more variant. An "offer"
     * with showMoreButton 1 gives 2 (offers know-more layout), and a "donation" with 0 gives 1. An
     * unrecognised benefitType falls back to 0.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val knowMore = item.showMoreButton

        // Coupons and donations use the benefit layouts, offers and gifts the offer layouts
        return  when(item.benefitType){
            "coupon" -> if(knowMore == 1) 0 else 1
            "offer" -> if(knowMore == 1) 2 else 3
            "donation" -> if(knowMore == 1) 0 else 1
            "gift" -> if(knowMore == 1) 2 else 3
            else -> 0
        }

    }

    /**
     * Each holder type gets the item at this position plus extraValue. A holder of any other class
     * is left unbound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if(holder is BenefitsViewHolder){
            holder.bind(items[position],extraValue)
        }else if(holder is BenefitViewHolder){
            holder.bind(items[position],extraValue)
        }else if(holder is BenefitsOffersKnowMoreViewHolder){
            holder.bind(items[position],extraValue)
        }else if(holder is BenefitsOfferNoKnowMoreViewHolder){
            holder.bind(items[position],extraValue)
        }
    }


    /**
     * getItemViewType only returns 0 to 3. The empty layout is used only if some other type number
     * is requested.
     */
    override fun getItemLayoutRes(itemType: Int): Int {
        return when (itemType) {
            0 -> {
                R.layout.item_lanvelor_benefits
            }
            1 ->{
                R.layout.item_lanvelor_benefits_no_know_more
            }
            2 -> {
                R.layout.item_lanvelor_benefits_offers_know_more
            }
            3 -> {
                R.layout.item_lanvelor_benefits_offer_no_know_more
            }
            else ->{
                R.layout.empty_viewholder
            }
        }
    }
    /**
     * Appends without notifying the RecyclerView, so the caller must trigger a refresh.
     */
    fun addItems(newItems: List<CardsResponse.CouponsOffers>) {
        this.items.addAll(newItems)
    }

    fun setKnowMoreClickListener(knowMoreClickListener: (CardsResponse.CouponsOffers, Boolean, Boolean, String) -> Unit) {
        this.knowMoreClickListener = knowMoreClickListener
    }

    fun setPurchaseClickListener(purchaseClickListener: (String, String, Int, Int, Int, Boolean, String) -> Unit) {
        this.purchaseClickListener = purchaseClickListener
    }
}
