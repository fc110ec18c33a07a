/*
 * Adapter for the tip list that creates TipViewHolder rows and binds ClubDetails.Tips items to
 * them by position. setTipClicked must be called before the first row is created, since
 * createViewHolder reads the lateinit listener and throws if it is unset.
 */
package tips

import android.view.LayoutInflater
import android.view.View
import adapters.BaseListAdapter
import api.model.ClubDetails
import app.binding.ItemTipsBinding
import com.jalnonix.main.R

class TipsAdapter : BaseListAdapter<ClubDetails.Tips, BaseListAdapter.BaseViewHolder<*>>() {

    private  lateinit var itemTipsBinding: ItemTipsBinding
    private lateinit var tipClickedListener: (String) -> Unit

    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        itemTipsBinding = ItemTipsBinding.inflate(
            LayoutInflater.from(itemView.context)
        )
        itemTipsBinding = ItemTipsBinding.bind(itemView)
        return TipViewHolder(itemView, tipClickedListener, itemTipsBinding)
    }

    /**
     * The cast holds because createViewHolder only returns TipViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as TipViewHolder).bind(items[position])
    }

    override fun getItemLayoutRes(viewType: Int): Int = R.layout.item_tips

    fun addItems(newItems: List<ClubDetails.Tips>) {
        items.addAll(newItems)
    }

    fun setTipClicked(tipClicked: (String) -> Unit) {
        tipClickedListener = tipClicked
    }
}
