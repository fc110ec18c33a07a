package app.benefits

import b4.c

/**
 * Transaction history payload: data.transactions lists each transaction, each with its own product
 * lines.
 */
data class TransactionResponse(
    @c("data")
    val `data`: TransactionData,
    @c("result")
    val result: String
) {
    data class TransactionData(
        @c("transactions")
        val transactions: List<TransactionsItem>
    )

    /**
     * Totals here are numeric, while tdate stays a raw string.
     */
    data class TransactionsItem(
        @c("total_value")
        val totalValue: Double,
        @c("tdate")
        val tdate: String,
        @c("total_points")
        val totalPoints: Int,
        @c("total_qty")
        val totalQty: Double,
        @c("mem_id")
        val memId: String,
        @c("sales_channel")
        val salesChannel: String,
        @c("type")
        val type: String,
        @c("inv_no")
        val invNo: String,
        @c("products")
        val products: List<ProductsItem>
    )

    /**
     * Every product field, including qty, value and points, is a String, unlike the numeric totals
     * above.
     */
    data class ProductsItem(
        @c("item_descar")
        val itemDescar: String,
        @c("item_id")
        val itemId: String,
        @c("promo_flag")
        val promoFlag: String,
        @c("qty")
        val qty: String,
        @c("item_descen")
        val itemDescen: String,
        @c("row_id")
        val rowId: String,
        @c("redemption_flag")
        val redemptionFlag: String,
        @c("value")
        val value: String,
        @c("points")
        val points: String
    )
}
