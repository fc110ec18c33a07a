/*
 * Maps an invoices response to Invoice, whose three arguments are result, the mapped receipts list
 * and the mapped receipt list, in that order. Both lists go through the same receipt-and-products
 * mapping.
 */
package app.benefits

import api.model.Invoice

/**
 * Requires result to be non-null, because !! throws NullPointerException otherwise. A missing
 * receipts or receipt list stays null rather than becoming empty.
 */
@JvmName("toInvoices")
internal fun InvoicesResponse.toInvoices() = Invoice(
        result!!,
        receipts?.map { it ->
            Invoice.Receipts(
                    it.invoiceNo,
                    it.salesPlace,
                    it.date,
                    it.qty,
                    it.points,
                    it.products.map {
                        // In this inner lambda, it is the product, so these are the product's own
                        // points and value, not the receipt's.
                        Invoice.Products(
                                it.descAr,
                                it.descEn,
                                it.points,
                                it.value
                        )
                    },
                    it.value)
        },
        receipt?.map {
            // Same mapping as above. qty is passed before points and value last, following
            // Invoice.Receipts's parameter order.
            Invoice.Receipts(
                    it.invoiceNo,
                    it.salesPlace,
                    it.date,
                    it.qty,
                    it.points,
                    it.products.map {
                        // Products are kept in list order, one Invoice.Products per product.
                        Invoice.Products(
                                it.descAr,
                                it.descEn,
                                it.points,
                                it.value
                        )
                    },
                    it.value)
        })
