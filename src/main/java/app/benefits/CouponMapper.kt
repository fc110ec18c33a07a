/*
 * Flattens a wallet coupon response into a WalletCoupon, copying the entry's own fields and
 * lifting timer, expiry-display and date values from its nested coupon.
 */
package app.benefits

import api.model.WalletCoupon

fun WalletCouponsResponse.toCoupon(): WalletCoupon {
    // expiryDate and usedAt come from the wallet entry, while startDate, endDate and the timer
    // fields come from the nested coupon.
    return WalletCoupon(
        id = id,
        memberId = memberId,
        status = status,
        expiryDate = expiryDate,
        usedAt = usedAt,
        name = name,
        coupon = coupon,
        number = number,
        timerTextColor = coupon.timerTextColor,
        timerBackgroundColor = coupon.timerBackgroundColor,
        showExpiryDate = coupon.showExpiryDate,
        startDate = coupon.startDate,
        endDate = coupon.endDate
    )
}
