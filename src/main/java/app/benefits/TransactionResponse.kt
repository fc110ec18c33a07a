/*
 * Gson model of a transaction history: a result string plus a data object wrapping transactions,
 * each of which lists its products.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * Both fields are non-null in Kotlin, but Gson sets fields without that check, so a missing key
 * still leaves null at runtime.
 */
data class TransactionResponse(
    @SerializedName("data")
    val `data`: TransactionData,
    @SerializedName("result")
    val result: String
) {
    /**
     * Matches the JSON data object, which holds only the transactions list.
     */
    data class TransactionData(
        @SerializedName("transactions")
        val transactions: List<TransactionsItem>
    )

    /**
     * One transaction, with its totals as numbers and its date, member, channel, type and invoice
     * kept as strings.
     */
    data class TransactionsItem(
        @SerializedName("total_value")
        val totalValue: Double,
        @SerializedName("tdate")
        val tdate: String,
        @SerializedName("total_points")
        val totalPoints: Int,
        @SerializedName("total_qty")
        val totalQty: Double,
        @SerializedName("mem_id")
        val memId: String,
        @SerializedName("sales_channel")
        val salesChannel: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("inv_no")
        val invNo: String,
        @SerializedName("products")
        val products: List<ProductsItem>
    )

    /**
     * One product line of a transaction; every field, including qty, value and points, arrives as
     * a string, so callers must parse it before doing arithmetic.
     */
    data class ProductsItem(
        @SerializedName("item_descar")
        val itemDescar: String,
        @SerializedName("item_id")
        val itemId: String,
        @SerializedName("promo_flag")
        val promoFlag: String,
        @SerializedName("qty")
        val qty: String,
        @SerializedName("item_descen")
        val itemDescen: String,
        @SerializedName("row_id")
        val rowId: String,
        @SerializedName("redemption_flag")
        val redemptionFlag: String,
        @SerializedName("value")
        val value: String,
        @SerializedName("points")
        val points: String
    )
}
