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
 * Grid of the invoice documents of an insurance claim. An item with id 0 is the "add document"
 * slot; a PDF shows its name and size, an image its picture. The same list instance the screen
 * edits is kept, so positions match its indices.
 */
class InvoiceImageAdapter : RecyclerView.Adapter<InvoiceImageAdapter.DocumentViewHolder>() {

    private var items: List<UploadImageV2> = emptyList()
    private var deleteImage: (imageId: Long, position: Int) -> Unit = { _, _ -> }
    private var viewImage: (imageUrl: String, position: Int) -> Unit = { _, _ -> }
    private var viewPdf: (fileUrl: String, position: Int) -> Unit = { _, _ -> }
    private var addNewDocument: () -> Unit = {}

    fun setDeleteInvoiceImage(action: (imageId: Long, position: Int) -> Unit) { deleteImage = action }

    fun setViewInvoiceImage(action: (imageUrl: String, position: Int) -> Unit) { viewImage = action }

    fun setViewInvoicePdf(action: (fileUrl: String, position: Int) -> Unit) { viewPdf = action }

    fun setAddNewInvoiceDocument(action: () -> Unit) { addNewDocument = action }

    fun replaceItems(documents: List<UploadImageV2>) {
        items = documents
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DocumentViewHolder(ItemInvoiceImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) = holder.bind(items[position])

    inner class DocumentViewHolder(private val binding: ItemInvoiceImageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UploadImageV2) = bindDocument(binding, item, bindingAdapterPosition,
            deleteImage, viewImage, viewPdf, addNewDocument)
    }
}

/** Shows one document row of an upload grid: the add slot, a PDF or an image. */
internal fun bindDocument(
    binding: ItemInvoiceImageBinding,
    item: UploadImageV2,
    position: Int,
    deleteImage: (Long, Int) -> Unit,
    viewImage: (String, Int) -> Unit,
    viewPdf: (String, Int) -> Unit,
    addNewDocument: () -> Unit
) {
    if (item.id == 0L) {
        binding.plusImageView.visible()
        binding.deleteInvoiceImageView.gone()
        binding.invoiceImageView.gone()
        binding.uploadedPdfView.gone()
        binding.root.setOnClickListener { addNewDocument() }
        return
    }
    binding.plusImageView.gone()
    binding.deleteInvoiceImageView.visible()
    binding.deleteInvoiceImageView.setOnClickListener { deleteImage(item.id, position) }
    if (item.isFile) {
        binding.invoiceImageView.gone()
        binding.uploadedPdfView.visible()
        binding.uploadedPdfName.text = item.fileName
        binding.uploadedPdfSize.text = item.fileSize
        binding.root.setOnClickListener { viewPdf(item.file, position) }
    } else {
        binding.uploadedPdfView.gone()
        binding.invoiceImageView.visible()
        binding.invoiceImageView.loadImage(item.file)
        binding.root.setOnClickListener { viewImage(item.file, position) }
    }
}
