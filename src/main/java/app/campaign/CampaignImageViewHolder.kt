/*
 * Holds one campaign image row: the image view is taken from the binding once at construction, and
 * each bind loads the item's image into it.
 */
package app.campaign

import adapters.BaseListAdapter
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.binding.ItemCampaignAdapterBinding
import app.core.ui.loadImage
import com.jalnonix.main.data.remote.response.AppLaunchResponse

class CampaignImageViewHolder(
    itemView: View,
    itemCampaignAdapterBinding: ItemCampaignAdapterBinding
) : BaseListAdapter.BaseViewHolder<ItemCampaignAdapterBinding>(itemView) {
    private val imageView: AppCompatImageView = itemCampaignAdapterBinding.campaignImageView
    private val context: Context = itemView.context

    /**
     * Called from the adapter's onBindViewHolder each time the row is bound to a position.
     */
    fun bindImage(item: AppLaunchResponse.Images) {
        imageView.loadImage(item.image)
    }
}
