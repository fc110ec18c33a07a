/*
 * Maps a stock search result, replacing null strings with empty ones and null quantity with 0.
 */
package app.benefits

import com.jalnonix.main.data.model.SearchStockResult

fun SearchStockResultResponse.toSearchStockResult() = SearchStockResult(
    inflight ?: "",
    quantity ?: 0,
    sku ?: "",
    source_id ?: "",
    source_name ?: "",
    type ?: "",
    unlimited ?: ""
)
