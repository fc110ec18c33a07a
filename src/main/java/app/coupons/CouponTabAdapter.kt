/*
 * Draws coupon tabs and moves a single highlight between them. After replaceItems, the first bind
 * of selectedPosition highlights that tab. Each click then restyles the remembered binding with
 * unselectTab and the clicked one with selectTab, and reports the tab through onItemClick. The
 * highlighted row is tracked only as a binding in selectedBinding, so the selected look lives on
 * the views and not in the data.
 */
package app.coupons

import adapters.BaseListAdapter
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.CouponTabItemBinding
import com.jalnonix.main.R

class CouponTabAdapter: BaseListAdapter<CouponTab, BaseListAdapter.BaseViewHolder<*>>() {
    /**
     * The row last styled by selectTab; unselectTab is applied to it before another row takes the
     * highlight.
     */
    var selectedBinding: CouponTabItemBinding? = null
    var onItemClick: ((CouponTab) -> Unit)? = null
    /**
     * Stops later binds of selectedPosition, such as after scrolling back, from taking the
     * highlight away from a clicked tab.
     */
    var initialSelectionDone = false
    /**
     * The index highlighted on the first bind; clicks don't update it.
     */
    var selectedPosition = 0


    inner class CouponTabViewHolder(
        itemView: View,
        val binding: CouponTabItemBinding
    ) : BaseViewHolder<CouponTabItemBinding>(itemView) {

        fun bind(item: CouponTab) {
            binding.tabText.text = itemView.context.getString(item.title)
            binding.tabImageView.setImageResource(item.icon)

            binding.root.setOnClickListener {
                selectedBinding?.let { unselectTab(it) }

                selectTab(binding)
                selectedBinding = binding

                onItemClick?.invoke(item)
            }
        }
    }

    override fun createViewHolder(
        itemView: View,
        viewType: Int
    ): BaseViewHolder<*> {
        CouponTabItemBinding.inflate(LayoutInflater.from(itemView.context))
        val binding = CouponTabItemBinding.bind(itemView)
        return CouponTabViewHolder(itemView, binding)
    }


    override fun onBindViewHolder(
        holder: BaseViewHolder<*>,
        position: Int
    ) {
        holder as CouponTabViewHolder
        holder.bind(items[position])
        if (position == selectedPosition && !initialSelectionDone) {
            initialSelectionDone = true
            selectedBinding?.let { unselectTab(it) }
            selectedBinding = holder.binding
            selectTab(holder.binding)
        }
    }

    fun replaceItems(newItems: List<CouponTab>) {
        // Clearing the flag lets the next bind of selectedPosition highlight that tab again for
        // the new list.
        initialSelectionDone = false
        items.clear()
        items.addAll(newItems)
    }


    fun unselectTab(binding: CouponTabItemBinding) = with(binding) {
        val context = root.context
        root.setBackgroundResource(R.drawable.rounded_bg_6dp)
        tabImageView.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey))
        tabText.setTextColor(ContextCompat.getColor(context, R.color.grey))

    }

    fun selectTab(binding: CouponTabItemBinding) = with(binding) {
        val context = root.context
        root.setBackgroundResource(R.drawable.rounded_with_border_bg_6dp)
        tabImageView.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.jelly_bean))
        tabText.setTextColor(ContextCompat.getColor(context, R.color.jelly_bean))

    }

    override fun getItemLayoutRes(viewType: Int): Int =
        R.layout.lanvelor_coupon_tab_item
}
