/*
 * Shows announcement images in a RecyclerView and, on tap, reports the row and runs a deep-link
 * callback. setItems copies the given list into the adapter's own list and redraws it.
 * onCreateViewHolder inflates a row, and onBindViewHolder passes the item at that position to the
 * holder's bind, which loads the image and sets up the click.
 */
package app.coupons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBottomSliderBinding
import app.core.ui.loadImage
import app.core.ui.setOnSafeClickListener
import com.jalnonix.main.data.model.AnnouncementItem
import deeplink.DeepLinkRegistry

class AnnouncementAdapter : RecyclerView.Adapter<AnnouncementAdapter.AnnouncementViewHolder>() {
    /**
     * Gets the row's layoutPosition and its item; it runs before the deep-link callback and is
     * skipped when null.
     */
    var onItemClickListener: ((Int, AnnouncementItem) -> Unit)? = null

    /**
     * The adapter's own list; later changes to the list passed to setItems don't reach it, because
     * its elements are copied in.
     */
    private val items = mutableListOf<AnnouncementItem>()

    fun setItems(newItems: List<AnnouncementItem>) {
        items.clear()
        items.addAll(newItems)
        // Redraws the whole list, since the new list may be longer or shorter.
        notifyDataSetChanged()
    }

    inner class AnnouncementViewHolder(
        private val binding: ItemBottomSliderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AnnouncementItem) {
            binding.sliderImage.loadImage(item.image)
            // Rows with null or blank opensAt get no click listener, not even a recycled row's.
            binding.root.setOnClickListener(null)
            item.opensAt?.let { openAt ->
                if (openAt.isNotBlank()) {
                    binding.root.setOnSafeClickListener {
                        onItemClickListener?.invoke(layoutPosition, item)
                        // If the registry has no callback for this opensAt key, the tap only
                        // reaches onItemClickListener.
                        DeepLinkRegistry.getCallback(openAt)?.invoke(item.deepLinkParams)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnouncementViewHolder {
        val binding = ItemBottomSliderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AnnouncementViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnnouncementViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
