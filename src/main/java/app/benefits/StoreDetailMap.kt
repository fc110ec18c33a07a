/*
 * Turns an invoice details response into InvoiceDetails, copying the receipt and its products.
 */
package app.benefits

import api.model.InvoiceDetails

/**
 * A null result becomes empty; the receipt is required.
 */
fun InvoiceDetailsResponse.toInvoiceDetails() = InvoiceDetails(
    result = result.orEmpty(),
    invoiceReceipt = receipt.let {
        // A null receipt or invoiceNumber throws NullPointerException at the !!. Once that passes,
        // it is known to be non-null, so the lines after read it without ?. Products keep their
        // order.
        InvoiceDetails.InvoiceReceipt(
            invoiceNumber = it?.invoiceNumber!!,
            totalValue = it.totalValue,
            salesPlace = it.salesPlace,
            date = it.date,
            totalPoints = it.totalPoints,
            totalQty = it.totalQty,
            products = it.products.map {
                // This it is the product and hides the receipt's it.
                InvoiceDetails.InvoiceReceipt.Products(
                    descAr = it.descAr,
                    descEn = it.descEn,
                    points = it.points,
                    value = it.value,
                    qty = it.qty,
                )
            }
        )
    }
)
