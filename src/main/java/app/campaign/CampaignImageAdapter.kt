/*
 * Shows a list of campaign images from the app-launch response. Each row uses
 * item_campaign_adapter and gets a binding on its row view. That binding is wrapped in a
 * CampaignImageViewHolder, which loads the image for its position.
 */
package app.campaign

import adapters.BaseListAdapter
import adapters.BaseListAdapter.BaseViewHolder
import android.view.LayoutInflater
import android.view.View
import app.binding.ItemCampaignAdapterBinding
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.AppLaunchResponse

internal class CampaignImageAdapter : BaseListAdapter<AppLaunchResponse.Images, BaseViewHolder<*>>() {

    override fun getItemLayoutRes(viewType: Int) = R.layout.item_campaign_adapter

    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        itemCampaignAdapterBinding = ItemCampaignAdapterBinding.inflate(LayoutInflater.from(itemView.context))
        itemCampaignAdapterBinding = ItemCampaignAdapterBinding.bind(itemView)
        return CampaignImageViewHolder(itemView, itemCampaignAdapterBinding)
    }

    /**
     * The cast holds because createViewHolder is the only place holders are made, and it always
     * returns a CampaignImageViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as CampaignImageViewHolder).bindImage(items[position])
    }

    fun addItems(newItems: List<AppLaunchResponse.Images>) {
        items.addAll(newItems)
    }

    lateinit var itemCampaignAdapterBinding: ItemCampaignAdapterBinding
}
