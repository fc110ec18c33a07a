/*
 * Moshi models for one invoice's detail response, which is a single InvoiceReceipt with totals and
 * its own Products type that adds a per-line Qty.
 */
package api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unlike Invoice, Result and InvoiceInfo are non-null here.
 */
data class InvoiceDetails(
    @Json(name = "Result") val result: String,
    @Json(name = "InvoiceInfo") val invoiceReceipt: InvoiceReceipt

) {
    /**
     * TotalPoints decodes as a String, while each product's Points is an Int.
     */
    @JsonClass(generateAdapter = true)
    data class InvoiceReceipt(
        @Json(name = "InvoiceNumber") val invoiceNumber: String,
        @Json(name = "TotalValue") val totalValue: Double,
        @Json(name = "SalesPlace") val salesPlace: String,
        @Json(name = "Date") val date: String,
        @Json(name = "TotalPoints") val totalPoints: String,
        @Json(name = "TotalQty") val totalQty: Double,
        @Json(name = "ProductList") val products: List<Products>
    ) {
        /**
         * This is separate from Invoice.Products because it carries the extra Qty field.
         */
        @JsonClass(generateAdapter = true)
        data class Products(
            @Json(name = "DescAr") val descAr: String,
            @Json(name = "DescEn") val descEn: String,
            @Json(name = "Points") val points: Int,
            @Json(name = "Value") val value: Double,
            @Json(name = "Qty") val qty: Double,
        )
    }

}
