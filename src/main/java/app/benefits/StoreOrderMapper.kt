/*
 * Maps an InvoiceSearchResponse to InvoiceSearch, converting each product to Invoice.Products.
 */
package app.benefits

import api.model.Invoice
import api.model.InvoiceSearch

fun InvoiceSearchResponse.toInvoiceSearch(): InvoiceSearch = InvoiceSearch(
result = result!!,
receipt = Invoice.Receipts(
invoiceNo = receipt?.invoiceNo!!,
salesPlace = receipt.salesPlace,
date = receipt.date,
qty = receipt.qty,
points = receipt.points,
products = receipt.products
.map {
Invoice.Products(
descAr = it.descAr,
descEn = it.descEn,
points = it.points,
value = it.value
)
},
value = receipt.value
)
)
