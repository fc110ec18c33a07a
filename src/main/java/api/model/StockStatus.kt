/*
 * Lists the stock check states, from unchecked through checking to each result or failure.
 */
package api.model

enum class StockStatus {
    UNCHECKED,
    CHECKING,
    IN_STOCK,
    OUT_OF_STOCK,
    OUT_OF_STOCK_NO_ALTERNATIVES,
    ERX_ITEM,
    FAILED
}
