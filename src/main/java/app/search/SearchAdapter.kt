/*
 * Displays search hits in alternatives, list or grid rows, chosen by the mode flags. Each new
 * holder is handed the current callbacks and flags, one binding and the preferences store, and
 * SearchItemViewHolder draws the hit. submitItems replaces, refreshes in place or appends, with a
 * matching notification. updateSelection adjusts one hit's add-to-cart flags and redraws its row.
 */
package app.search

import adapters.BaseListAdapter
import android.view.LayoutInflater
import android.view.View
import app.binding.ItemSearchAlgoliaGridBinding
import app.binding.ItemSearchAlternativesBinding
import app.binding.SearchAlgoliaItemBinding
import app.prefs.PrefsStore
import com.jalnonix.main.R
import com.jalnonix.main.data.model.AlgoliaHit

class SearchAdapter(
    private val userManager: PrefsStore,
    private val columnCount: Int,
) : BaseListAdapter<AlgoliaHit.Hit, BaseListAdapter.BaseViewHolder<*>>() {


    /**
     * Callbacks are read when a holder is created, so a value assigned later reaches only holders
     * created afterwards.
     */
    var onItemClick: ((String?, Int?, Int?, AlgoliaHit.Hit?) -> Unit)? = null
    var onAddToCartClick: ((String?, String?, Int?, String?, AlgoliaHit.Hit?) -> Unit)? = null
    var onRemoveClick: ((String?, Int?) -> Unit)? = null
    var onBrandClick: ((String?) -> Unit)? = null
    var onHitClick: ((AlgoliaHit.Hit?) -> Unit)? = null
    /**
     * Each binding field is reassigned on every holder creation in its mode, so it refers to the
     * most recently created row of that mode.
     */
    lateinit var itemSearchGridBinding: ItemSearchAlgoliaGridBinding
    lateinit var itemSearchListBinding: SearchAlgoliaItemBinding
    lateinit var itemSearchAlternativesBinding: ItemSearchAlternativesBinding
    var onExpandChange: ((String?, Int?, Int?, Boolean?) -> Unit)? = null
    var listMode: Boolean = false
    var alternativesMode: Boolean = false


    override fun getItemLayoutRes(position: Int): Int {
        return when {
            alternativesMode -> R.layout.item_search_alternatives
            listMode -> R.layout.item_search_algolia_list
            else -> R.layout.item_search_algolia_grid
        }
    }


    /**
     * The branch comes from the current flags, not from viewType, with alternativesMode checked
     * first. In each branch exactly one binding argument is non-null.
     */
    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<*> {
        return when {
            alternativesMode -> {
                // The binding that is kept and passed on is the one from bind(view), which wraps
                // the row view the adapter supplied.
                itemSearchAlternativesBinding = ItemSearchAlternativesBinding.inflate(LayoutInflater.from(view.context))
                itemSearchAlternativesBinding = ItemSearchAlternativesBinding.bind(view)
                SearchItemViewHolder(
                    addToCartListener = this.onItemClick,
                    itemClickListener = this.onAddToCartClick,
                    favoriteAddListener = this.onRemoveClick,
                    favoriteRemoveListener = this.onBrandClick,
                    alternativesClickListener = this.onHitClick,
                    unavailableClickListener = this.onExpandChange,
                    isAlternativesLayout = alternativesMode,
                    isListLayout = listMode,
                    itemBinding = null,
                    gridBinding = null,
                    alternativesBinding = itemSearchAlternativesBinding,
                    userManager = userManager
                )
            }

            listMode -> {
                itemSearchListBinding = SearchAlgoliaItemBinding.inflate(LayoutInflater.from(view.context))
                itemSearchListBinding = SearchAlgoliaItemBinding.bind(view)
                SearchItemViewHolder(
                    addToCartListener = this.onItemClick,
                    itemClickListener = this.onAddToCartClick,
                    favoriteAddListener = this.onRemoveClick,
                    favoriteRemoveListener = this.onBrandClick,
                    alternativesClickListener = this.onHitClick,
                    unavailableClickListener = this.onExpandChange,
                    isAlternativesLayout = alternativesMode,
                    isListLayout = listMode,
                    itemBinding = itemSearchListBinding,
                    gridBinding = null,
                    alternativesBinding = null,
                    userManager = userManager
                )
            }

            else -> {
                itemSearchGridBinding = ItemSearchAlgoliaGridBinding.inflate(LayoutInflater.from(view.context))
                itemSearchGridBinding = ItemSearchAlgoliaGridBinding.bind(view)
                SearchItemViewHolder(
                    addToCartListener = this.onItemClick,
                    itemClickListener = this.onAddToCartClick,
                    favoriteAddListener = this.onRemoveClick,
                    favoriteRemoveListener = this.onBrandClick,
                    alternativesClickListener = this.onHitClick,
                    unavailableClickListener = this.onExpandChange,
                    isAlternativesLayout = alternativesMode,
                    isListLayout = listMode,
                    itemBinding = null,
                    gridBinding = itemSearchGridBinding,
                    alternativesBinding = null,
                    userManager = userManager
                )
            }
        }
    }

    /**
     * The cast holds because createViewHolder only returns SearchItemViewHolder.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder<*>,
        position: Int,
    ) {
        (holder as SearchItemViewHolder).bindItem(items[position], false)
    }

    fun submitItems(newItems: List<AlgoliaHit.Hit>, replace: Boolean) {

        if (replace) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        } else {

            // Hits are matched by equality. Each one overwrites the first equal entry, and only
            // that row is redrawn. An empty newItems passes containsAll and changes nothing.
            if (items.containsAll(newItems)) {
                newItems.forEach { newItem ->
                    val pos = items.indexOf(newItem)
                    if (pos != -1) {
                        items[pos] = newItem
                        notifyItemChanged(pos)
                    }
                }
            } else {
                // Normal append case
                items.addAll(newItems)
                // All new hits are appended, including any that are already present. If itemCount
                // counts items, 20 existing plus 10 new gives start 30 − 10 = 20 and count 10.
                notifyItemRangeInserted(itemCount - newItems.size, newItems.size)
            }
        }

    }

    /**
     * if itemView has add to cart click,
     * need to bring loading progress off to maintain the addToCartClick button
     */
    fun updateSelection(
        position: Int,
        shouldResetProgressBar: Boolean = false,
        resetLoading: Boolean = false,
    ) {
        if (items.isNotEmpty()) {
            items[position].showItemProgressBar = shouldResetProgressBar
            if (resetLoading or shouldResetProgressBar) {
                items[position].isItemAddToCartClicked = shouldResetProgressBar
                items[position].isAddToCartServiceError = !shouldResetProgressBar
            }
            notifyItemChanged(position)
        }
        // These steps run after the block regardless, so the progress bar flag ends false. With
        // shouldResetProgressBar true and resetLoading false, clicked ends true and error false.
        // With resetLoading true, clicked ends false and error true.
        items[position].showItemProgressBar = false
        if (resetLoading) {
            items[position].isItemAddToCartClicked = false
            items[position].isAddToCartServiceError = true
        }
        notifyItemChanged(position)
    }

    override fun getItemId(position: Int): Long {
        // The row id is the hit's sku as a Long; a null sku gives 0.
        return items[position].sku?.toLong() ?: 0L

    }


}
