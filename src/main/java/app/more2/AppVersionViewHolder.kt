/*
 * Shows the app version string in a list row, reading the version text view once from its binding
 * when the holder is built.
 */
package app.more2

import android.view.View
import adapters.BaseListAdapter
import api.model.MoreAppVersion
import app.binding.AppVersionItemBinding
import app.binding.ItemHeaderMoreAdapterBinding

class AppVersionViewHolder(
    itemView: View,
    itemAppVersionBinding: AppVersionItemBinding
) : BaseListAdapter.BaseViewHolder<ItemHeaderMoreAdapterBinding>(itemView) {

    private val appVersionText = itemAppVersionBinding.appVersion
    fun bind(more: MoreAppVersion) {
        appVersionText.text = more.appVersion
    }

}
