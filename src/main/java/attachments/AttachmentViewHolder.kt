/*
 * Binds one document to an attachment row: the image loads its file with authentication, and a tap
 * hands that file to the callback.
 */
package attachments

import adapters.BaseListAdapter.BaseViewHolder
import android.view.View
import api.model.ErxOrderDetails
import app.binding.ItemAttachmentsBinding
import app.core.ui.loadImageWithAuth

class AttachmentViewHolder(itemView: View,
                           private val imageClicks: (url: String) -> Unit,
                           itemAttachmentsBinding: ItemAttachmentsBinding
) : BaseViewHolder<ItemAttachmentsBinding>(itemView) {

    val itemImage = itemAttachmentsBinding.collapsedImage
    fun bind(document: ErxOrderDetails.Documents) {
        itemImage.loadImageWithAuth(document.file)
        // Set on every bind, so a recycled row reports its current file.
        itemImage.setOnClickListener { imageClicks(document.file) }

    }
}
