/*
 * Binds each UploadImageV2 into one of three looks, chosen by its id and its isFile flag, and
 * routes taps to four callbacks that do nothing until a subclass's setters replace them.
 * replaceItems takes the caller's list and redraws all rows. The holder is an inner class, so its
 * click lambdas read the callback fields at tap time and pick up setters called after binding.
 */
package upload

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemInvoiceImageBinding
import app.core.ui.gone
import app.core.ui.loadImage
import app.core.ui.visible
import com.jalnonix.main.data.model.UploadImageV2

/**
 * Grid of the documents of an insurance claim. An item with id 0 is the "add document" slot; a
 * PDF shows its name and size, an image its picture. The same list instance the screen edits is
 * kept, so positions match its indices. Subclasses name the setters of the actions.
 */
abstract class DocumentGridAdapter : RecyclerView.Adapter<DocumentGridAdapter.DocumentViewHolder>() {

    /**
     * Starts empty, so the grid shows no rows until replaceItems runs.
     */
    private var items: List<UploadImageV2> = emptyList()
    protected var onDeleteImage: (imageId: Long, position: Int) -> Unit = { _, _ -> }
    protected var onViewImage: (imageUrl: String, position: Int) -> Unit = { _, _ -> }
    protected var onViewPdf: (fileUrl: String, position: Int) -> Unit = { _, _ -> }
    protected var onAddDocument: () -> Unit = {}

    fun replaceItems(documents: List<UploadImageV2>) {
        items = documents
        // No diffing is done, so every row is rebound, which also renews the positions captured in
        // the click listeners.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DocumentViewHolder(ItemInvoiceImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) = holder.bind(items[position])

    inner class DocumentViewHolder(private val binding: ItemInvoiceImageBinding) : RecyclerView.ViewHolder(binding.root) {

        /** Shows one document: the add slot, a PDF or an image. */
        fun bind(item: UploadImageV2) {
            // Read once at bind and captured by the listeners below, so a callback reports the
            // position from the row's last bind.
            val position = bindingAdapterPosition
            // Id 0 marks the add slot. Returning early skips all document binding, and a tap
            // anywhere on the row asks for a new document.
            if (item.id == 0L) {
                binding.plusImageView.visible()
                binding.deleteInvoiceImageView.gone()
                binding.invoiceImageView.gone()
                binding.uploadedPdfView.gone()
                binding.root.setOnClickListener { onAddDocument() }
                return
            }
            // Each branch sets every view visible or gone, because a recycled holder may last have
            // shown a different kind of item.
            binding.plusImageView.gone()
            binding.deleteInvoiceImageView.visible()
            binding.deleteInvoiceImageView.setOnClickListener { onDeleteImage(item.id, position) }
            if (item.isFile) {
                binding.invoiceImageView.gone()
                binding.uploadedPdfView.visible()
                binding.uploadedPdfName.text = item.fileName
                binding.uploadedPdfSize.text = item.fileSize
                binding.root.setOnClickListener { onViewPdf(item.file, position) }
            } else {
                binding.uploadedPdfView.gone()
                binding.invoiceImageView.visible()
                binding.invoiceImageView.loadImage(item.file)
                binding.root.setOnClickListener { onViewImage(item.file, position) }
            }
        }
    }
}
