/*
 * Shows product search hits in one row layout, and updates wishlist and add-to-cart state per row.
 * The four callbacks are nullable and are captured when a holder is created. Rows created before a
 * setter is called keep a null callback for that action. Each state method changes the item in
 * place and then refreshes only that position.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import adapters.BaseListAdapter
import app.binding.MagentoProductsBinding
import app.home.cards.MagentoProductViewHolder
import app.prefs.PrefsStore
import com.jalnonix.main.R
import com.jalnonix.main.data.model.AlgoliaHit

/**
 * The prefs store is handed to every row holder.
 */
class MagentoProductsAdapter(private val userManager: PrefsStore) :
    BaseListAdapter<AlgoliaHit.Hit, BaseListAdapter.BaseViewHolder<*>>() {

    lateinit var itemMagentoProductsBinding: MagentoProductsBinding
    private var magentoProductClickCallback: ((String, Int, Int) -> Unit)? = null
    private var navigateToWebCallback: ((String) -> Unit)? = null
    private var addFavoriteCallback: ((String, Int) -> Unit)? = null
    private var removeFavoriteCallback: ((String, Int) -> Unit)? = null

    fun setClickCallback(magentoProductClickCallback: (String, Int, Int) -> Unit) {
        this.magentoProductClickCallback = magentoProductClickCallback
    }

    fun setNavigateCallback(navigateToWebCallback: (String) -> Unit) {
        this.navigateToWebCallback = navigateToWebCallback
    }

    fun setFavoriteCallback(addFavoriteCallback: (String, Int) -> Unit) {
        this.addFavoriteCallback = addFavoriteCallback
    }

    fun setUnFavoriteCallback(removeFavoriteCallback: (String, Int) -> Unit) {
        this.removeFavoriteCallback = removeFavoriteCallback
    }

    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        itemMagentoProductsBinding = MagentoProductsBinding.inflate(LayoutInflater.from(itemView.context))
        itemMagentoProductsBinding = MagentoProductsBinding.bind(itemView)
        return MagentoProductViewHolder(
            itemView,
            magentoProductClickCallback,
            navigateToWebCallback,
            addFavoriteCallback,
            removeFavoriteCallback,
            userManager,
            itemMagentoProductsBinding
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as MagentoProductViewHolder).bind(items[position])
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.item_magento_products
    }

    /**
     * Replaces the whole list and refreshes every row, unlike the append-only adapters.
     */
    fun replaceItems(newItems: List<AlgoliaHit.Hit>) {
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()

    }

    /**
     * Sets the item as wishlisted unless clicked is true. For example, clicked = false leaves
     * isAddedToWishList true, and clicked = true leaves it false.
     */
    fun setFavoriteAt(index: Int, clicked: Boolean) {
        items[index].isAddedToWishList = true
        if (clicked) items[index].isAddedToWishList = false
        notifyItemChanged(index)
    }

    /**
     * Mirror of setFavoriteAt: clicked = false leaves isAddedToWishList false, and clicked = true
     * leaves it true.
     */
    fun clearFavoriteAt(index: Int, clicked: Boolean) {
        items[index].isAddedToWishList = false
        if (clicked) items[index].isAddedToWishList = true
        notifyItemChanged(index)
    }

    /**
     * Always hides the row's progress bar. With fromError, it also marks the add-to-cart click as
     * undone and flags a service error so the row can show that state.
     */
    fun resetItemStateAt(index: Int, fromError: Boolean) {
        items[index].showItemProgressBar = false
        if (fromError) {
            items[index].isItemAddToCartClicked = false
            items[index].isAddToCartServiceError = true
        }
        notifyItemChanged(index)
    }
}
