/*
 * Builds RedeemCoupon by name and passes the nested Order2 object through as is.
 */
package app.benefits

import api.model.RedeemCoupon

fun RedeemCouponResponse.toRedeemModel(): RedeemCoupon {
    return RedeemCoupon(
            order = this.order,
            result = this.result
    )
}
