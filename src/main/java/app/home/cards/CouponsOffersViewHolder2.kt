/*
 * Binds a coupons and offers card: a colored title and subtitle above a grid of BenefitsAdapter
 * items. The holder passes the adapter's purchase and know-more taps on to the listeners given to
 * its constructor. An empty item list hides the item instead.
 */
package app.home.cards

import android.annotation.SuppressLint
import android.graphics.Color
import adapter.BenefitsAdapter
import adapters.BaseListAdapter
import app.binding.CouponsOffers4Binding
import app.common.AppUtils.hideItemView
import com.jalnonix.main.data.remote.response.CardsResponse.Config
import com.jalnonix.main.data.remote.response.CardsResponse.CouponsOffers

class CouponsOffersViewHolder2(private val columns: Int,
                              private val buyClickListener: (issue: String, reference: String, firstValue: Int, secondValue: Int, thirdValue: Int, flag: Boolean, type: String) -> Unit,
                              private val couponClickListener: ((item: CouponsOffers, isCoupon: Boolean, gift: Boolean, voucher: String) -> Unit)?,
                              cardCouponsOffers4Binding: CouponsOffers4Binding)
    : BaseListAdapter.BaseViewHolder<CouponsOffers4Binding>(cardCouponsOffers4Binding.root) {

    private val titleView = cardCouponsOffers4Binding.itemCoupons4Title
    private val subTitleView = cardCouponsOffers4Binding.itemCoupons4SubTitle
    private val couponListRecycler = cardCouponsOffers4Binding.coupon4ListRecycler

    @SuppressLint("SetTextI18n")
    fun bind(config: Config, items: List<CouponsOffers>) {
        if (items.isNotEmpty()) {
            titleView.text = config.title
            subTitleView.text = config.subtitle
            // These colors are parsed without a blank check. Color.parseColor throws
            // IllegalArgumentException for any string it cannot parse.
            titleView.setTextColor(Color.parseColor(config.titleColor))
            subTitleView.setTextColor(Color.parseColor(config.subTitleColor))

            val adapter = BenefitsAdapter(columns, 4)
            // All seven purchase values are passed on unchanged and in the same order.
            adapter.setPurchaseClickListener { issue, reference, firstValue, secondValue, thirdValue, flag, type ->
                buyClickListener.invoke(issue, reference, firstValue, secondValue, thirdValue, flag, type)
            }
            // When couponClickListener is null, the tap does nothing. The gift argument is always
            // passed as false, whatever the adapter reports.
            adapter.setKnowMoreClickListener { item, isCoupon, gif, voucher ->
                couponClickListener?.invoke(item, isCoupon, false, voucher)
            }
            adapter.addItems(items)
            couponListRecycler.adapter = adapter
            setItemVisible(true)
        }else{
            hideItemView(itemView)
        }
    }
}
