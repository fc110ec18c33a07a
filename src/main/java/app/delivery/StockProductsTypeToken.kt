/*
 * Gives Gson the generic List of SearchStockResultResponse type it needs to parse stock entries.
 */
package app.delivery

import app.benefits.SearchStockResultResponse
import com.google.gson.reflect.TypeToken

internal class StockProductsTypeToken : TypeToken<List<SearchStockResultResponse>>()
