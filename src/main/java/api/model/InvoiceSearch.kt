/*
 * Search response carrying at most one Invoice.Receipts, and either field may be null.
 */
package api.model

import com.squareup.moshi.Json

data class InvoiceSearch(
    @Json(name = "Result") val result: String? = null,
    @Json(name = "InvoiceInfo") val receipt: Invoice.Receipts?
)
