/*
 * Describes one wallet coupon entry as Gson reads it: the entry's id, owner, status, dates and
 * number, plus a nested Coupon holding the offer's display and usage details; toCoupon flattens
 * parts of both into WalletCoupon.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * expiryDate, usedAt and name are nullable, so an entry without them still parses; coupon is
 * required, and toCoupon reads its fields directly.
 */
data class WalletCouponsResponse(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("member_id") val memberId: Int,
    @field:SerializedName("status") val status: String,
    @field:SerializedName("expiry_date") val expiryDate: String?,
    @field:SerializedName("used_at") val usedAt: String?,
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("number") val number: String,
    @field:SerializedName("coupon") val coupon: Coupon
) {
    /**
     * Flags such as isOffer, showExpiryDate, canUseOnline, canUseOffline and isPublished arrive as
     * Ints, not Booleans; the key show_expiry_time maps to showExpiryDate, and dates stay unparsed
     * strings.
     */
    data class Coupon(
        @field:SerializedName("reference") val reference: String,
        @field:SerializedName("id") val id: Int,
        @field:SerializedName("color") val color: String,
        @field:SerializedName("is_offer") val isOffer: Int,
        @field:SerializedName("label1") val label1: String,
        @field:SerializedName("name") val name: String,
        @field:SerializedName("value") val value: Int,
        @field:SerializedName("points") val points: Int,
        @field:SerializedName("image") val image: String,
        @field:SerializedName("image_square") val imageSquare: String,
        @field:SerializedName("type") val type: String,
        @field:SerializedName("filter_type") val filterType: String?,
        @field:SerializedName("start_date") val startDate: String,
        @field:SerializedName("end_date") val endDate: String,
        @field:SerializedName("timer_text_color") val timerTextColor: String,
        @field:SerializedName("timer_background_color") val timerBackgroundColor: String,
        @field:SerializedName("show_expiry_time") val showExpiryDate: Int,
        @field:SerializedName("benefit_type") val benefitType: String,
        @field:SerializedName("can_use_online") val canUseOnline: Int,
        @field:SerializedName("can_use_offline") val canUseOffline: Int,
        @field:SerializedName("is_published") val isPublished: Int
    )
}
