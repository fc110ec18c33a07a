/*
 * Lists badges in a single layout. Every view type inflates item_badges_adapter, every created
 * holder is a BadgeViewHolder, and binding hands the badge at the holder's position to that
 * holder.
 */
package badges

import android.view.LayoutInflater
import android.view.View
import adapters.BaseListAdapter
import adapters.BaseListAdapter.BaseViewHolder
import app.binding.ItemBadgesBinding
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse

class BadgesAdapter :
    BaseListAdapter<CardsResponse.Badge, BaseViewHolder<*>>() {
    /**
     * Reassigned on every holder creation, so it only refers to the binding of the most recently
     * created row.
     */
    lateinit var binding: ItemBadgesBinding

    override fun createViewHolder(
        view: View,
        viewType: Int
    ): BaseViewHolder<*>{
        binding= ItemBadgesBinding.inflate(LayoutInflater.from(view.context))
        binding=ItemBadgesBinding.bind(view)
        return BadgeViewHolder(view,binding)
    }

    /**
     * The cast holds because createViewHolder returns a BadgeViewHolder for every view type.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as BadgeViewHolder).bind(items[position])
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.item_badges_adapter
    }

    /**
     * Appends to the existing items without clearing them, so a second call with the same badges
     * lists them twice.
     */
    fun addItems(newItems: List<CardsResponse.Badge>) {
        items.addAll(newItems)
    }

}
