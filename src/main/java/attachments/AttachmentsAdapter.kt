/*
 * Lists order documents as attachment image rows, each built by AttachmentViewHolder with the
 * click callback stored here; setImagesClick must run before the first row is created.
 */
package attachments

import adapters.BaseListAdapter
import adapters.BaseListAdapter.BaseViewHolder
import android.view.LayoutInflater
import android.view.View
import api.model.ErxOrderDetails
import app.binding.ItemAttachmentsBinding
import com.jalnonix.main.R

class AttachmentsAdapter : BaseListAdapter<ErxOrderDetails.Documents, BaseViewHolder<*>>(){

    lateinit var itemAttachmentsBinding: ItemAttachmentsBinding
    /**
     * Read in createViewHolder; if it is still unset there, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imagesClick: (url: String) -> Unit
    override fun getItemLayoutRes(position: Int): Int {
        return R.layout.item_attachments
    }

    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        itemAttachmentsBinding = ItemAttachmentsBinding.inflate(LayoutInflater.from(itemView.context))
        // The holder gets the binding tied to itemView, so its views are the ones the list shows.
        itemAttachmentsBinding = ItemAttachmentsBinding.bind(itemView)
        return AttachmentViewHolder(itemView, imagesClick, itemAttachmentsBinding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as AttachmentViewHolder).bind(items[position])
    }

    fun addItems(newItems: MutableList<ErxOrderDetails.Documents>) {
        this.items.addAll(newItems)
    }


    fun setImagesClick(imagesClick: (url: String) -> Unit) {
        this.imagesClick = imagesClick
    }

}
