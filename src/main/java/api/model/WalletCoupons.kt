/*
 * Represents one member's wallet coupon, wrapping the coupon details with its status, validity
 * dates and timer display colors.
 */
package api.model

import app.benefits.WalletCouponsResponse

data class WalletCoupons(
    val id: Int,
    val memberId: Int,
    val status: String,
    val expiryDate: String?,
    val usedAt: String?,
    val name: String?,
    val coupon: WalletCouponsResponse.Coupon,
    val number: String?,
    val timerTextColor: String,
    val timerBackground: String,
    val showExpiryDate: Int,
    val startDate: String,
    val endDate: String
) {

    /**
     * Pairs each coupon state with its lowercase string value.
     */
    enum class CouponStatus(val value: String) {
        AVAILABLE("available"),
        USED("used"),
        EXPIRED("expired");
    }
}
