/*
 * Holds one tab's icon drawable and title string resource ids, plus a key.
 */
package app.coupons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class CouponTab(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val key: String
)
