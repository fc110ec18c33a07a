/*
 * Gson model of an invoice search reply: a result string plus a receipt holding totals and product
 * lines. Each field is read from a snake_case JSON key through @SerializedName.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * Both top-level fields are nullable, so a reply whose JSON lacks either key still decodes, with
 * that field set to null.
 */
data class InvoiceSearchResponse(
    @SerializedName("result")
    val result: String?,
    @SerializedName("receipt")
    val receipt: Receipts?,
) {
    /**
     * Kotlin names differ from the JSON keys, for example sales_channel maps to salesPlace and
     * tdate maps to date; the date stays an unparsed String.
     */
    data class Receipts(
        @SerializedName("inv_no")
        val invoiceNo: String,
        @SerializedName("sales_channel")
        val salesPlace: String,
        @SerializedName("tdate")
        val date: String,
        @SerializedName("total_points")
        val points: Int,
        @SerializedName("total_qty")
        val qty: Double,
        @SerializedName("total_value")
        val value: Double,
        @SerializedName("products")
        val products: List<Products>
    )

    /**
     * One product row: qty and value are Double while points is Int, and both flags arrive as
     * Strings rather than Booleans.
     */
    data class Products(
        @SerializedName("item_descar")
        val descAr: String,
        @SerializedName("item_descen")
        val descEn: String,
        @SerializedName("item_id")
        val id: String,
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
