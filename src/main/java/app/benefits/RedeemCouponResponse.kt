/*
 * Gson model of a coupon redemption: the created order's id plus a result string.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class RedeemCouponResponse(
        @SerializedName("order")
        val order: Order2,
        @SerializedName("result")
        val result: String
) {
    data class Order2(
            @SerializedName("id")
            val id: Int
    ) {
        /**
         * Logs print Order rather than Order2.
         */
        override fun toString(): String = "Order(id=$id)"
    }
}
