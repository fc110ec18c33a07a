package api.model

import app.benefits.WalletCouponsResponse

/**
 * A coupon in the user's wallet. The timer colours, expiry flag and dates are lifted from the
 * coupon for the list rows; coupon keeps the full server record.
 */
data class WalletCoupon(
    val id: Int,
    val memberId: Int,
    val status: String,
    val expiryDate: String?,
    val usedAt: String?,
    val name: String?,
    val coupon: WalletCouponsResponse.Coupon,
    val number: String,
    val timerTextColor: String,
    val timerBackgroundColor: String,
    val showExpiryDate: Int,
    val startDate: String,
    val endDate: String
)
