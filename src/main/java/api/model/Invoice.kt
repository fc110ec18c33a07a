/*
 * Moshi models for an invoice response, where both the InvoiceHeaders and InvoiceInfo lists decode
 * into the same Receipts shape, each holding its Products.
 */
package api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Result defaults to null, and both lists are nullable, so a response may carry either list.
 */
data class Invoice(
    @Json(name = "Result") val result: String? = null,
    @Json(name = "InvoiceHeaders") val receipts: List<Receipts>?,
    @Json(name = "InvoiceInfo") val receipt: List<Receipts>?
) {
    /**
     * Every field is non-null, so each key must be present in every entry.
     */
    @JsonClass(generateAdapter = true)
    data class Receipts(
        @Json(name = "InvoiceNo") val invoiceNo: String,
        @Json(name = "SalesPlace") val salesPlace: String,
        @Json(name = "Date") val date: String,
        @Json(name = "Qty") val qty: Double,
        @Json(name = "Points") val points: Int,
        @Json(name = "Products") val products: List<Products>,
        @Json(name = "Value") val value: Double
    )

    @JsonClass(generateAdapter = true)
    data class Products(
        @Json(name = "DescAr") val descAr: String,
        @Json(name = "DescEn") val descEn: String,
        @Json(name = "Points") val points: Int,
        @Json(name = "Value") val value: Double
    )

}
