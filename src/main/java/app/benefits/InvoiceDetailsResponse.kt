/*
 * Describes the JSON body for one invoice lookup so that Gson can bind it: a result string and an
 * optional receipt that lists its purchased products. Several JSON keys map to differently named
 * properties, for example "tdate" becomes date.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so callers must expect a body with only "result", where receipt stays
 * null.
 */
data class InvoiceDetailsResponse(
    @SerializedName("result")
    val result: String?,
    @SerializedName("receipt")
    val receipt: Receipt?
) {
    /**
     * totalPoints is a String, while each product's points is an Int, so comparing or summing them
     * needs a conversion. Gson's String adapter also accepts a bare JSON number, reading 120 as
     * "120".
     */
    data class Receipt(
        @SerializedName("inv_no")
        val invoiceNumber: String,
        @SerializedName("total_value")
        val totalValue: Double,
        @SerializedName("sales_channel")
        val salesPlace: String,
        @SerializedName("tdate")
        val date: String,
        @SerializedName("total_points")
        val totalPoints: String,
        @SerializedName("total_qty")
        val totalQty: Double,
        @SerializedName("products")
        val products: List<Products>
    ) {
        /**
         * One invoice line. The quantity and value are Doubles, so 1.5 units are kept as they are.
         */
        data class Products(
            @SerializedName("item_descar")
            val descAr: String,
            @SerializedName("item_descen")
            val descEn: String,
            @SerializedName("item_id")
            val itemId: String,
            @SerializedName("points")
            val points: Int,
            @SerializedName("promo_flag")
            val promoFlag: String,
            @SerializedName("qty")
            val qty: Double,
            @SerializedName("redemption_flag")
            val redemptionFlag: String,
            @SerializedName("row_id")
            val rowId: String,
            @SerializedName("value")
            val value: Double
        )
    }
}
