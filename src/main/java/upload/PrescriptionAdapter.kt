/*
 * Gives the shared document grid prescription-named setters. Each one stores its action in the
 * base class's matching callback field, so a later call replaces an earlier one and bound rows use
 * it on their next tap.
 */
package upload

/** Grid of the prescription documents of an insurance claim (see [DocumentGridAdapter]). */
class PrescriptionAdapter : DocumentGridAdapter() {

    fun setDeletePrescriptionImage(action: (imageId: Long, position: Int) -> Unit) { onDeleteImage = action }

    fun setViewPrescriptionImage(action: (imageUrl: String, position: Int) -> Unit) { onViewImage = action }

    fun setViewPrescriptionPdf(action: (fileUrl: String, position: Int) -> Unit) { onViewPdf = action }

    fun setAddNewDocument(action: () -> Unit) { onAddDocument = action }
}
