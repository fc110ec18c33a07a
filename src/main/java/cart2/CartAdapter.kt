/*
 * Lists cart hits, building one CartItemViewHolder per row that gets the prefs store and three
 * position callbacks. The add, minus and delete setters must all run before the first row is
 * created. Each holder keeps the callbacks it was built with, so setting a new one later does not
 * reach existing rows.
 */
package cart2

import android.view.LayoutInflater
import android.view.View
import adapters.BaseListAdapter
import app.binding.CartItemBinding
import app.prefs.PrefsStore
import com.jalnonix.main.R
import com.jalnonix.main.data.model.AlgoliaHit

class CartAdapter(
    private val userManager: PrefsStore,
) : BaseListAdapter<AlgoliaHit.Hit, BaseListAdapter.BaseViewHolder<*>>() {
    /**
     * Each callback receives the adapter position of the tapped row. Because these fields are
     * lateinit, reading one before its setter runs throws UninitializedPropertyAccessException.
     */
    private lateinit var minusClickListener: (Int) -> Unit
    private lateinit var addClickListener: (Int) -> Unit
    private lateinit var deleteClickListener: (Int) -> Unit

    lateinit var viewCartItemBinding: CartItemBinding

    override fun createViewHolder(itemView: View, viewType: Int): BaseListAdapter.BaseViewHolder<*> {
        viewCartItemBinding = CartItemBinding.inflate(LayoutInflater.from(itemView.context))
        viewCartItemBinding = CartItemBinding.bind(itemView)
        return CartItemViewHolder(
            itemView,
            userManager,
            addClickListener,
            minusClickListener,
            deleteClickListener,
            viewCartItemBinding
        )
    }

    override fun onBindViewHolder(holder: BaseListAdapter.BaseViewHolder<*>, position: Int) {
        (holder as CartItemViewHolder).bind(items[position])
    }

    /**
     * Clears before adding, so the base list ends up holding exactly newItems; an empty list
     * empties the cart.
     */
    fun replaceItems(newItems: List<AlgoliaHit.Hit>) {
        items.clear()
        items.addAll(newItems)
    }

    override fun getItemLayoutRes(viewType: Int) = R.layout.view_cart_item

    fun setAddClickListener(addClickListener: (Int) -> Unit) {
        this.addClickListener = addClickListener
    }

    fun setDeleteClickListener(deleteClickListener: (Int) -> Unit) {
        this.deleteClickListener = deleteClickListener
    }

    fun setMinusClickListener(minusClickListener: (Int) -> Unit) {
        this.minusClickListener = minusClickListener
    }

}
