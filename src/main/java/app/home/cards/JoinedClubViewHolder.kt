/*
 * Binds a joined-club card: a tips list, a club-colored background and banner, a translucent title
 * strip, an optional more button and an optional gift shown as a coupon or an offer. Every click
 * ends in detailsClick with an int code and an optional Gift. Tips pass their own value, the more
 * button passes the club id, a coupon passes 1 and an offer 0, and only gift clicks carry the
 * Gift.
 */
package app.home.cards

import adapters.BaseListAdapter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.JoinedClubCardBinding
import app.common.AppUtils
import adapter.TipsAdapter
import com.google.android.material.card.MaterialCardView
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse.Config
import com.jalnonix.main.data.remote.response.CardsResponse.Data
import com.jalnonix.main.data.remote.response.CardsResponse.Gift
import app.core.ui.gone
import app.core.ui.loadImage
import app.core.ui.visible

class JoinedClubViewHolder(

    private val detailsClick: (type: Int, gift: Gift?) -> Unit,
    cardJoinedClubBinding: JoinedClubCardBinding
) :
    BaseListAdapter.BaseViewHolder<JoinedClubCardBinding>(cardJoinedClubBinding.root) {
    private val tipsList: RecyclerView = cardJoinedClubBinding.tipsList
    private val bannerImage: AppCompatImageView = cardJoinedClubBinding.bannerImage
    private val moreText: TextView = cardJoinedClubBinding.moreText
    private val detailsContainer: MaterialCardView = cardJoinedClubBinding.rootCardView
    private val titleText = cardJoinedClubBinding.title
    private val subTitleText = cardJoinedClubBinding.subTitle
    private val giftContainer = cardJoinedClubBinding.giftContainer
    private val offerGift = cardJoinedClubBinding.offerGift
    private val couponGift = cardJoinedClubBinding.couponGift
    private val titleAlphaView = cardJoinedClubBinding.titleAlphaView
    private val dividerView = cardJoinedClubBinding.divider


    fun bind(
        data: Data,
        config: Config
    ) {

        // A new TipsAdapter is built on each bind with the club color and id, so a recycled holder
        // never shows the previous club's tips.
        val tipsAdapter = TipsAdapter(data.clubConfig.color, data.clubConfig.id)
        tipsAdapter.setTipClickListener {
            detailsClick.invoke(it, null)
        }
        tipsAdapter.addItems(data.tips)
        tipsList.adapter = tipsAdapter
        // clubConfig.color must be a #RRGGBB string, since it is parsed here and also extended
        // with an alpha prefix below.
        detailsContainer.setBackgroundColor(Color.parseColor(data.clubConfig.color))
        bannerImage.loadImage(data.clubConfig.image)

        // The divider is white at 0.4 alpha, whatever the club color.
        AppUtils.applyBackgroundColorWithAlpha(
            dividerView,
            ContextCompat.getColor(itemView.context, R.color.md_white),
            0.4f
        );

        // "F2" after the leading '#' makes the club color slightly translucent
        val sb: StringBuffer = StringBuffer(data.clubConfig.color)
        // For example, #1A2B3C becomes #F21A2B3C, with alpha 0xF2 = 242 of 255, about 95% opaque;
        // an 8-digit color would gain a second alpha pair and fail to parse.
        sb.insert(1, "F2")
        val hex = sb.toString()
        titleAlphaView.setBackgroundColor(Color.parseColor(hex))
        titleText.text = data.clubConfig.name
        // A missing action button title or color becomes an empty string, and an empty title hides
        // the button.
        bindMoreButton(
            config.actionButtonTitle?:"",
            config.actionButtonColor?:"",
            data.clubConfig.id
        )
        data.gift?.let { gift ->
            giftContainer.visible()
            // isOffer 0 means a coupon; any other value shows the offer layout, and each helper
            // hides the other layout.
            if (gift.isOffer == 0) bindCouponGift(gift) else bindOfferGift(gift)
        }
            ?: giftContainer.gone()
    }


    private fun bindCouponGift(gift: Gift) {
        couponGift.root.visible()
        offerGift.root.gone()
        couponGift.itemCouponsNonBarCodedImage.loadImage(gift.image)
        // gift.color must parse as a color, or the call throws.
        couponGift.itemCouponNonBarCodedCell.setBackgroundColor(Color.parseColor(gift.color))
        AppUtils.setPointsText(couponGift.itemCouponsPointsValue,gift.points)
        couponGift.root.setOnClickListener {
            onCouponClick(gift,it)
        }
    }

    private fun bindOfferGift(gift: Gift) {
        offerGift.root.visible()
        couponGift.root.gone()
        offerGift.productImage.loadImage(gift.image)
        offerGift.offerTitle.text = gift.name
        offerGift.expiryDate.text = gift.endDate
        offerGift.redeemButton.setOnClickListener {
        onOfferClick(gift,it)
        }
    }

    /**
     * When a title is set, buttonColor must parse as a color; the empty default passed from bind
     * would make parseColor throw.
     */
    private fun bindMoreButton(title: String, buttonColor: String, type: Int) {
        if (title.isNotEmpty()) {
            moreText.text = title
            moreText.setOnClickListener { onMoreClick(type, it) }
            moreText.setTextColor(Color.parseColor(buttonColor)) // Apply color
            // Tint the drawable icons
            moreText.compoundDrawablesRelative.filterNotNull().forEach {
                it.colorFilter =
                    PorterDuffColorFilter(Color.parseColor(buttonColor), PorterDuff.Mode.SRC_IN)
            }
        } else moreText.gone()
    }

    private fun onCouponClick(gift: Gift?,v: View) {
        detailsClick.invoke(1, gift)
    }

    private fun onOfferClick(gift: Gift?,v: View) {
        detailsClick.invoke(0, gift)
    }

    private fun onMoreClick(type: Int, v: View) {
        detailsClick.invoke(type, null)
    }

}
