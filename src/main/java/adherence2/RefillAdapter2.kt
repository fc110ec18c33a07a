/*
 * Lists refill items with image, name, price and quantity, and lets ListAdapter diff each new
 * list. Callers set the three click callbacks and push lists through submitItems. Each holder
 * wires its buttons once, when it is created. On a click it looks up the current item by its
 * adapter position, so it always acts on the row's present data. The plus and minus buttons stop
 * at quantities 99 and 1 before handing off. Quantity never changes here, so callers must submit a
 * new list to show one.
 */
package adherence2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemProductRefillSelectionBinding
import app.core.ui.loadImage
import com.jalnonix.main.data.remote.response.AdherenceResponse

class RefillAdapter2 :ListAdapter<AdherenceResponse.RefillItems.Item, RefillAdapter2.RefillViewHolder>(itemCallback) {

    /**
     * Invoked by the delete button after that row is marked changed; a null value makes the tap do
     * nothing.
     */
    var onItemClick: ((item: AdherenceResponse.RefillItems.Item) -> Unit)? = null
    /**
     * Invoked by the plus button unless the item's quantity is already 99.
     */
    var onPrimaryClick: ((item: AdherenceResponse.RefillItems.Item) -> Unit)? = null
    /**
     * Invoked by the minus button unless the item's quantity is already 1.
     */
    var onSecondaryClick: ((item: AdherenceResponse.RefillItems.Item) -> Unit)? = null

    companion object {

        /**
         * Two items count as the same row only when they are the same object, and their contents
         * count as equal when their sku values match.
         */
        val itemCallback = object :
            DiffUtil.ItemCallback<AdherenceResponse.RefillItems.Item>() {
            override fun areContentsTheSame(
                oldItem: AdherenceResponse.RefillItems.Item,
                newItem: AdherenceResponse.RefillItems.Item
            ): Boolean {
                return oldItem.sku == newItem.sku
            }

            override fun areItemsTheSame(
                oldItem: AdherenceResponse.RefillItems.Item,
                newItem: AdherenceResponse.RefillItems.Item
            ): Boolean {
                return oldItem === newItem
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RefillViewHolder {
        val binding = ItemProductRefillSelectionBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return RefillViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RefillViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item)
    }

    /**
     * Wraps submitList so the optional callback runs once the diff has been applied and
     * currentList is updated; a null callback does nothing.
     */
    fun submitItems(items: List<AdherenceResponse.RefillItems.Item>,callback: (() -> Unit)?=null) {
        submitList(items) {
            callback?.invoke()
        }
    }

    inner class RefillViewHolder(private val binding: ItemProductRefillSelectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.deleteTextView.setOnClickListener {
                // The position is NO_POSITION while the holder has no bound row, for example while
                // its row is being removed; indexing currentList with it would throw.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                val item = currentList[bindingAdapterPosition]
                notifyItemChanged(bindingAdapterPosition)
                onItemClick?.invoke(item)
            }

            binding.plusImageView.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                val item = currentList[bindingAdapterPosition]

                // Upper limit: a quantity of 98 still calls onPrimaryClick, but at 99 the tap is
                // dropped.
                if (item.quantity ==99) {
                    return@setOnClickListener
                }

                onPrimaryClick?.invoke(item)
            }

            binding.minusImageView.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                val item = currentList[bindingAdapterPosition]
                // Lower limit: a quantity of 2 still calls onSecondaryClick, but at 1 the tap is
                // dropped.
                if (item.quantity == 1) {
                    return@setOnClickListener
                }
                onSecondaryClick?.invoke(item)
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: AdherenceResponse.RefillItems.Item) {
            // Rows are reused, so every field is set on each bind to overwrite the previous item's
            // values.
            binding.imageView.loadImage(item.thumbnail)
            binding.titleText.text = item.name
            binding.priceText.text = "${item.price?.value} ${item.price?.currency}"
            binding.itemCounterText.text = item.quantity.toString()
        }
    }
}
