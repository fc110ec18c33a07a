/*
 * Pairs a RedeemCouponResponse.Order2 value with a result string, both read-only and non-null.
 */
package api.model

import app.benefits.RedeemCouponResponse

data class RedeemCoupon(
    val order: RedeemCouponResponse.Order2,
    val result: String
)
