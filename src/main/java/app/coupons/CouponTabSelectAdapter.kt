/*
 * Uses the same tab model and layout as CouponTabAdapter, but the resting look hides the icon and
 * the selected look shows it tinted. Each bind resets the row to the resting look.
 * onBindViewHolder then highlights selectedPosition only on the first bind after replaceItems. A
 * click unselects the remembered selectedBinding, selects its own row and reports the tab through
 * onItemClick.
 */
package app.coupons

import adapters.BaseListAdapter
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.CouponTabItemBinding
import app.core.ui.gone
import app.core.ui.visible
import com.jalnonix.main.R

class CouponTabSelectAdapter : BaseListAdapter<CouponTab, BaseListAdapter.BaseViewHolder<*>>() {
    var selectedBinding: CouponTabItemBinding? = null
    var onItemClick: ((CouponTab) -> Unit)? = null
    var initialSelectionDone = false
    /**
     * Only read while initialSelectionDone is false; a click moves the highlight without changing
     * it, so after a click the highlight is known only through selectedBinding.
     */
    var selectedPosition = 0


    inner class CouponTabSelectViewHolder(
        itemView: View,
        val binding: CouponTabItemBinding
    ) : BaseViewHolder<CouponTabItemBinding>(itemView) {

        fun bind(item: CouponTab) {
            binding.tabText.text = itemView.context.getString(item.title)
            binding.tabImageView.setImageResource(item.icon)

            // Every bind starts from the resting look; selectTab brings back the selected one.
            unselectTab(binding)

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
        return CouponTabSelectViewHolder(itemView, binding)
    }


    override fun onBindViewHolder(
        holder: BaseViewHolder<*>,
        position: Int
    ) {
        holder as CouponTabSelectViewHolder
        holder.bind(items[position])
        // Example: after replaceItems with selectedPosition 2, binding row 2 highlights it, stores
        // its binding and sets the flag, so later binds leave highlighting to clicks.
        if (position == selectedPosition && !initialSelectionDone) {
            initialSelectionDone = true
            selectedBinding = holder.binding
            selectTab(holder.binding)
        }
    }

    fun replaceItems(newItems: List<CouponTab>) {
        initialSelectionDone = false
        items.clear()
        items.addAll(newItems)
    }


    fun unselectTab(binding: CouponTabItemBinding) = with(binding) {
        val context = root.context
        root.setBackgroundResource(R.drawable.rounded_bg_6dp)
        tabImageView.gone()
        tabText.setTextColor(ContextCompat.getColor(context, R.color.grey))
    }

    fun selectTab(binding: CouponTabItemBinding) = with(binding) {
        val context = root.context
        root.setBackgroundResource(R.drawable.rounded_with_border_bg_6dp)
        // The resting look hides the icon, so it has to be shown again before it is tinted.
        tabImageView.visible()
        tabImageView.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.jelly_bean))
        tabText.setTextColor(ContextCompat.getColor(context, R.color.jelly_bean))

    }

    override fun getItemLayoutRes(viewType: Int): Int =
        R.layout.lanvelor_coupon_tab_item
}
