/*
 * Adapter for the store list that creates StoreViewHolder rows and binds Stores items to them by
 * position. Both click listeners are lateinit. setItemClicked and setGetDirectionsClicked must
 * therefore be called before the first row is created, or createViewHolder throws when it reads
 * them.
 */
package stores2

import android.view.LayoutInflater
import android.view.View
import adapters.BaseListAdapter
import app.binding.StoresListItemBinding
import com.jalnonix.main.R
import com.jalnonix.main.data.model.Stores

class StoresAdapter : BaseListAdapter<Stores, BaseListAdapter.BaseViewHolder<*>>() {

    lateinit var itemStoresListBinding: StoresListItemBinding
    private lateinit var itemClickedListener :(Stores) -> Unit
    private lateinit var  getDirectionsListener :(Stores) -> Unit

    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        itemStoresListBinding = StoresListItemBinding.inflate(
            LayoutInflater.from(itemView.context)
        )
        // Binding to itemView ties the holder's views to the row that is returned, so bind updates
        // the row that is on screen.
        itemStoresListBinding = StoresListItemBinding.bind(itemView)
        return StoreViewHolder(
            itemView,
            itemStoresListBinding,
            itemClickedListener,
            getDirectionsListener
        )

    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as StoreViewHolder).bind(items[position])
    }

    override fun getItemLayoutRes(viewType: Int): Int = R.layout.item_stores_list

    fun addItems(newItems: List<Stores>) {
        items.addAll(newItems)
    }

    fun setGetDirectionsClicked(getDirectionsClicked: (Stores) -> Unit) {
        getDirectionsListener = getDirectionsClicked

    }

    fun setItemClicked(itemClicked:(Stores) -> Unit){
        itemClickedListener = itemClicked

    }
}
