/*
 * Binds a text-only horizontal category item and handles its tap. Every tap reports url, name and
 * id to the listener, and the last argument tells whether a deep-link callback was found. When one
 * was found, the listener runs first and the callback then receives the item's params.
 * applyMargins lets the caller set start and end spacing in dp.
 */
package app.banner

import adapters.BaseListAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemHorizontalCategoryBinding
import com.jalnonix.main.data.remote.response.CardsResponse
import deeplink.DeepLinkRegistry

class HorizontalCategoryViewHolder(
    itemView: View,
    private val listener: ((String, String?, Int, Boolean) -> Unit)?,
    binding: CardItemHorizontalCategoryBinding
) : BaseListAdapter.BaseViewHolder<CardItemHorizontalCategoryBinding>(binding.root) {

    private val labelView = binding.categoryText
    private val cardView = binding.root

    fun bindHorizontalItem(config: CardsResponse.Config, item: CardsResponse.Category) {
        cardView.setOnClickListener { onHorizontalItemClick(item) }
        labelView.text = item.name
    }

    private fun onHorizontalItemClick(item: CardsResponse.Category) {
        // Result not used; the deep link alone decides the branch below
        item.opensAt == "url" || item.opensAt == "external_url"
        val callback = DeepLinkRegistry.getCallback(item.opensAt)
        // Example: an unregistered or blank opensAt sends false to the listener, and no deep link
        // runs.
        if (item.opensAt.isNotBlank() && callback != null) {
            listener?.invoke(item.url, item.name, item.id, true)
            callback.invoke(item.params)
        } else {
            listener?.invoke(item.url, item.name, item.id, false)
        }
    }

    fun applyMargins(startDp: Int, endDp: Int) {
        // The cast assumes the item sits in a RecyclerView; other layout params throw
        // ClassCastException.
        val params = itemView.layoutParams as RecyclerView.LayoutParams
        val ctx = itemView.context
        params.setMargins(
            startDp.dpToPx(ctx),
            0,
            endDp.dpToPx(ctx),
            0
        )
        // Reassigning layoutParams requests a new layout so the margins take effect.
        itemView.layoutParams = params
    }
}
