/*
 * Gives the shared document grid invoice-named setters. Each one stores its action in the base
 * class's matching callback field, replacing any earlier action, and bound rows use it from their
 * next tap.
 */
package upload

/** Grid of the invoice documents of an insurance claim (see [DocumentGridAdapter]). */
class InvoiceImageAdapter : DocumentGridAdapter() {

    fun setDeleteInvoiceImage(action: (imageId: Long, position: Int) -> Unit) { onDeleteImage = action }

    fun setViewInvoiceImage(action: (imageUrl: String, position: Int) -> Unit) { onViewImage = action }

    fun setViewInvoicePdf(action: (fileUrl: String, position: Int) -> Unit) { onViewPdf = action }

    fun setAddNewInvoiceDocument(action: () -> Unit) { onAddDocument = action }
}
