/*
 * Shows a list of benefit coupons and picks each row's action button from the user's points
 * balance. The adapter holds the items and a shared pointsBalance. Setting the balance rebinds
 * every row, and each CouponViewHolder reads it in bind to choose between a loading shimmer, a get
 * button and an earn-points button. Button clicks go to the two optional listener lambdas, so a
 * click does nothing while its listener is null.
 */
package app.coupons

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import adapters.BaseListAdapter
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CouponListItemBinding
import app.common.AppUtils
import app.core.ui.AmountFormatter
import app.core.ui.gone
import app.core.ui.loadImage
import app.core.ui.visible
import com.jalnonix.main.R
import com.jalnonix.main.data.model.LanvelorBenefitsItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CouponsListAdapter :
    BaseListAdapter<LanvelorBenefitsItem, BaseListAdapter.BaseViewHolder<*>>() {
    /**
     * Holds only the binding from the latest createViewHolder call; each holder keeps its own
     * binding, and bind uses that one.
     */
    private lateinit var couponsListItemBinding: CouponListItemBinding

    var itemClickListener: ((LanvelorBenefitsItem) -> Unit)? = null
    var earnPointsListener: (() -> Unit)? = null

    public override fun createViewHolder(itemView: View, viewType: Int): BaseListAdapter.BaseViewHolder<*> {
        couponsListItemBinding = CouponListItemBinding.inflate(LayoutInflater.from(itemView.context))
        // Binding to the row view that RecyclerView created means the holder drives the views that
        // are actually displayed.
        couponsListItemBinding = CouponListItemBinding.bind(itemView)
        return CouponViewHolder(itemView, couponsListItemBinding)
    }

    /**
     * Null means the balance is not known yet, so rows show a shimmer with both buttons hidden;
     * bind treats -1 as allowing any coupon.
     */
    var pointsBalance: Int? = null
        set(value) {
            field = value
            // Rebinds every current row so the button choice follows the new balance; with 3 items
            // this covers positions 0 to 2.
            notifyItemRangeChanged(0, items.size)
        }

    fun replaceItems(newItems: List<LanvelorBenefitsItem>) {
        items.clear()
        items.addAll(newItems)
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.lanvelor_coupon_list_item
    }

    override fun onBindViewHolder(holder: BaseListAdapter.BaseViewHolder<*>, position: Int) {
        (holder as CouponViewHolder).bind(items[position])
    }


    inner class CouponViewHolder(itemView: View, private val binding: CouponListItemBinding) :
        BaseListAdapter.BaseViewHolder<CouponListItemBinding>(itemView) {
        /**
         * The listeners are attached once per holder, not on each bind, so the clicked item is
         * looked up by position at click time.
         */
        init {
            this.binding.getItBtn.setOnClickListener { v ->
                onItemClicked(
                    this,
                    this@CouponsListAdapter,
                    v
                )
            }
            this.binding.earnPointsBtn.setOnClickListener { v ->
                onEarnPointsClicked(
                    this@CouponsListAdapter,
                    v
                )
            }
        }

        private fun onItemClicked(holder: CouponViewHolder, adapter: CouponsListAdapter, view: View) {
            // NO_POSITION means the holder no longer maps to an item; indexing items with it would
            // throw.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            adapter.itemClickListener?.invoke(adapter.items[holder.bindingAdapterPosition])
        }

        fun bind(coupon: LanvelorBenefitsItem) {
            with(binding) {
                // A cost of 0 shows the free label. Other costs are formatted with the English
                // locale, so 250 always becomes "250".
                couponPointsTV.text = if (coupon.points == 0) itemView.context.getString(R.string.free) else itemView.context.getString(
                    R.string.coupon_num_of_points, String.format(
                        Locale.ENGLISH,
                        "%d",
                        coupon.points
                    )
                )
                if (coupon.showExpiryTime) {
                    val endDateText = binding.offerEndDateTV
                    endDateText.visible()

                    // The current time is formatted in this pattern and passed with endDate to
                    // getDurationParts, whose three parts fill the title.
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val currentDate = format.format(Date())
                    val (years, months, days) = AppUtils.getDurationParts(currentDate, coupon.endDate)

                    // The timer background is coupon.timerBackgroundColor at 0.6 alpha.
                    val tintColor = AppUtils.getColorWithAlpha(coupon.timerBackgroundColor, 0.6f)
                    endDateText.backgroundTintList = android.content.res.ColorStateList.valueOf(tintColor)

                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse. The same colour also tints the compound drawables below.
                    val textColor = Color.parseColor(coupon.timerTextColor)
                    endDateText.setTextColor(textColor)
                    TextViewCompat.setCompoundDrawableTintList(endDateText, android.content.res.ColorStateList.valueOf(textColor))

                    endDateText.text = itemView.context.getString(
                        R.string.coupon_offer_end_date_title,
                        String.format(Locale.ENGLISH,"%d", years),
                        String.format(Locale.ENGLISH,"%d", months),
                        String.format(Locale.ENGLISH,"%d", days)
                    )

                } else {
                    binding.offerEndDateTV.gone()
                }

                couponImageView.loadImage(coupon.image)

                // While pointsBalance is null, neither button is offered.
                if (pointsBalance == null) {
                    couponItemShimmerView.visible()
                    couponItemShimmerView.startShimmer()
                    getItBtn.gone()
                    earnPointsBtn.gone()
                } else {
                    couponItemShimmerView.stopShimmer()
                    couponItemShimmerView.gone()

                    // The get button shows when the balance is -1, the coupon is free, or
                    // pointsValue of the balance reaches the cost. For example, a value of 300
                    // against a cost of 250 shows get, and 200 shows earn points.
                    if (pointsBalance == -1 || coupon.points == 0 || AmountFormatter.pointsValue(pointsBalance) >= coupon.points) {
                        getItBtn.visible()
                        earnPointsBtn.gone()
                    } else {
                        earnPointsBtn.visible()
                        getItBtn.gone()
                    }
                }

                // A label appears only when exactly one channel is allowed; if both or neither are
                // allowed, it is hidden.
                if (coupon.canUseOnline && !coupon.canUseOffline) {
                    couponStateTV.text = itemView.context.getString(R.string.online_only)
                    couponStateTV.visible()
                } else if (coupon.canUseOffline && !coupon.canUseOnline) {
                    couponStateTV.text = itemView.context.getString(R.string.in_store_only)
                    couponStateTV.visible()
                } else {
                    with(couponStateTV) {
                        gone()
                    }
                }
            }
        }

    }

    /**
     * Passes no item and ignores the clicked view; it only invokes earnPointsListener if one is
     * set.
     */
    private fun onEarnPointsClicked(adapter: CouponsListAdapter, view: View) {
        adapter.earnPointsListener?.invoke()
    }
}
