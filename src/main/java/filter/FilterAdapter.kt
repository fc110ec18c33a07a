/*
 * Binds a list of label strings to rows and reports the tapped label; items and the holder base
 * come from BaseListAdapter.
 */
package filter

import adapters.BaseListAdapter
import android.view.View
import app.binding.LanvelorFilterItemBinding
import com.jalnonix.main.R

/**
 * The wallet's filter options as plain labels; a tap hands the label to the listener, which
 * matches it against the same localized strings.
 */
class FilterAdapter : BaseListAdapter<String, FilterAdapter.FilterViewHolder>() {

    /**
     * Null until set; taps before that do nothing.
     */
    private var filterSelectListener: ((String) -> Unit)? = null

    fun setFilterSelectListener(listener: (String) -> Unit) {
        filterSelectListener = listener
    }

    override fun getItemLayoutRes(position: Int): Int = R.layout.item_lanvelor_filter

    override fun createViewHolder(view: View, viewType: Int): FilterViewHolder =
        FilterViewHolder(view, LanvelorFilterItemBinding.bind(view))

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) = holder.bind(items[position])

    inner class FilterViewHolder(itemView: View, private val binding: LanvelorFilterItemBinding) :
        BaseViewHolder<LanvelorFilterItemBinding>(itemView) {

        fun bind(label: String) {
            binding.filterTextView.text = label
            // The listener is read at tap time, so one set after binding still applies.
            itemView.setOnClickListener { filterSelectListener?.invoke(label) }
        }
    }
}
