package upload

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemInvoiceImageBinding
import com.jalnonix.main.data.model.UploadImageV2

/**
 * Grid of the prescription documents of an insurance claim, laid out like the invoice grid (see
 * [InvoiceImageAdapter]).
 */
class PrescriptionAdapter : RecyclerView.Adapter<PrescriptionAdapter.DocumentViewHolder>() {

    private var items: List<UploadImageV2> = emptyList()
    private var deleteImage: (imageId: Long, position: Int) -> Unit = { _, _ -> }
    private var viewImage: (imageUrl: String, position: Int) -> Unit = { _, _ -> }
    private var viewPdf: (fileUrl: String, position: Int) -> Unit = { _, _ -> }
    private var addNewDocument: () -> Unit = {}

    fun setDeletePrescriptionImage(action: (imageId: Long, position: Int) -> Unit) { deleteImage = action }

    fun setViewPrescriptionImage(action: (imageUrl: String, position: Int) -> Unit) { viewImage = action }

    fun setViewPrescriptionPdf(action: (fileUrl: String, position: Int) -> Unit) { viewPdf = action }

    fun setAddNewDocument(action: () -> Unit) { addNewDocument = action }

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
