/*
 * Lists CardsResponse.Tips in TipViewHolder rows from item_tips. Each row gets the constructor's
 * color and style on every bind and the click callback once, when the row is created.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import adapters.BaseListAdapter
import adapters.BaseListAdapter.BaseViewHolder
import app.binding.ItemTipsBinding
import app.home.cards2.TipViewHolder
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse

class TipsAdapter(private val color: String, private val style: Int) :
    BaseListAdapter<CardsResponse.Tips, BaseViewHolder<*>>() {
    /**
     * Must be set through setTipClickListener before the first row is created, because
     * createViewHolder reads it and an unset value throws UninitializedPropertyAccessException. A
     * listener set later reaches only rows created afterwards.
     */
    private lateinit var tipClicked: (Int) -> Unit
    private lateinit var itemTipsBinding: ItemTipsBinding
    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {

        itemTipsBinding = ItemTipsBinding.inflate(LayoutInflater.from(itemView.context))
        itemTipsBinding = ItemTipsBinding.bind(itemView)
        return TipViewHolder(itemView, tipClicked, itemTipsBinding)
    }

    /**
     * Every row gets the same color and style, whatever its position.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as TipViewHolder).bind(items[position], color, style)
    }

    override fun getItemLayoutRes(position: Int): Int {
        return R.layout.item_tips
    }

    fun addItems(newItems: List<CardsResponse.Tips>) {
        items.addAll(newItems)
    }

    fun setTipClickListener(tipClicked: (Int) -> Unit) {
        this.tipClicked = tipClicked
    }

}
