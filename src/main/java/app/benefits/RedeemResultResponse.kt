/*
 * Models a redeem result parsed by Gson: a member id plus items grouped into pending, available,
 * used and failed lists. Available and failed entries share one shape, each holding a note, a
 * number and a nested Coupon.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class RedeemResultResponse(
    @SerializedName("member_id")
    val memberId: String,
    @SerializedName("items")
    val items: Items
) {
    /**
     * Each list is nullable, so an absent key gives null. Pending and used keep untyped elements
     * because their structure is not modeled.
     */
    data class Items(
        @SerializedName("pending")
        val pending: List<Any?>?,
        @SerializedName("available")
        val available: List<Available>?,
        @SerializedName("used")
        val used: List<Any?>?,
        @SerializedName("failed")
        val failed: List<Failed>?
    ) {
        /**
         * Failed mirrors Available field for field, so only the list it sits in tells them apart.
         */
        data class Failed(
            @SerializedName("note")
            val note: String,
            @SerializedName("coupon")
            val coupon: Coupon,
            @SerializedName("number")
            val number: String
        )

        data class Coupon(
            @SerializedName("reference")
            val reference: String,
            @SerializedName("type")
            val type: String,
            @SerializedName("points")
            val points: Int,
            @SerializedName("color")
            val color: String,
            @SerializedName("value")
            val value: String,
            @SerializedName("image")
            val image: String
        )

        data class Available(
            @SerializedName("note")
            val note: String,
            @SerializedName("coupon")
            val coupon: Coupon,
            @SerializedName("number")
            val number: String
        )
    }
}
