package app.benefits

import api.model.InvoiceDetails

/**
 * A null result becomes empty; the receipt is required.
 */
fun InvoiceDetailsResponse.toInvoiceDetails() = InvoiceDetails(
    result = result.orEmpty(),
    invoice = receipt.let {
        InvoiceDetails.InvoiceReceipt(
            invoiceNo = it?.invoiceNumber!!,
            value = it.totalValue,
            salesPlace = it.salesPlace,
            date = it.date,
            points = it.totalPoints,
            qty = it.totalQty,
            products = it.products.map {
                // This it is the product and hides the receipt's it.
                InvoiceDetails.InvoiceReceipt.InvoiceProduct(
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
