/*
 * Lists refill products with image, name, price and a select button, backed by ListAdapter so
 * submitted lists are diffed against the current one. The adapter never changes selection itself:
 * a button tap reports the item and the opposite of its isSelected flag through onItemClick. The
 * button state and label shown come only from the flag on the item bound, so they change once a
 * list with an updated flag is submitted. submitItems wraps submitList so a caller can run code
 * after the new list is applied.
 */
package adherence2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductRefillItemBinding
import app.core.ui.loadImage
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.AdherenceResponse.RefillItems

class RefillAdapter :
    ListAdapter<RefillItems.Item, RefillAdapter.RefillViewHolder>(ITEM_CALLBACK) {

    /**
     * The Boolean is the requested state, the negation of the item's current isSelected.
     */
    var onItemClick: ((RefillItems.Item, selected: Boolean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefillViewHolder {
        return RefillViewHolder(
            ProductRefillItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RefillViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    fun submitItems(items: List<RefillItems.Item>, onCommit: (() -> Unit)? = null) {
        // onCommit runs once the diff result has been applied to currentList.
        submitList(items) { onCommit?.invoke() }
    }

    inner class RefillViewHolder(private val binding: ProductRefillItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is attached once per holder and reads the position at click time, so a
         * recycled holder reports the row it currently shows.
         */
        init {
            binding.selectButton.setOnClickListener { onSelectClick(it) }
        }

        private fun onSelectClick(view: View) {
            // NO_POSITION occurs while the row is being removed or before it is laid out;
            // returning avoids reading currentList with an invalid index.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return

            currentList[bindingAdapterPosition].let { item ->
                onItemClick?.invoke(item, !item.isSelected)
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: RefillItems.Item) {
            binding.productImage.loadImage(item.thumbnail)
            binding.titleText.text = item.name
            // A value of 12.5 with currency EUR renders as "12.5 EUR"; with no price both parts
            // render as the text null.
            binding.priceText.text = "${item.price?.value} ${item.price?.currency}"
            binding.selectButton.apply {
                // Setting isSelected first lets the label choice below read it back from the
                // button.
                isSelected = item.isSelected
                text = itemView.context.getString(
                    if (isSelected) R.string.main_eprescription_selected
                    else R.string.main_eprescription_select_to_refill
                )
            }
        }
    }

    companion object {
        val ITEM_CALLBACK = object : DiffUtil.ItemCallback<RefillItems.Item>() {
            // Items match only by reference, so a list rebuilt from new objects is diffed as
            // removals and insertions rather than changes.
            override fun areItemsTheSame(
                oldItem: RefillItems.Item,
                newItem: RefillItems.Item,
            ): Boolean =
                oldItem === newItem

            // Only sku is compared, so items with equal sku are not rebound even if other fields
            // differ.
            override fun areContentsTheSame(
                oldItem: RefillItems.Item,
                newItem: RefillItems.Item,
            ): Boolean =
                oldItem.sku == newItem.sku
        }
    }
}
