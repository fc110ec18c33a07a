/*
 * Shows category names as rows with one selected at a time, driven by the observable
 * selectedPosition. A row click sets it, the delegate refreshes the old and new rows and reports
 * the new index and name through onItemSelected, and bind marks a row selected by comparing its
 * position. addItems appends names and sets the selection back to the first row.
 */
package adherence2

import android.view.LayoutInflater
import android.view.View
import adapters.BaseListAdapter
import adapters.BaseListAdapter.BaseViewHolder
import app.binding.RefillCategoryItemBinding
import com.jalnonix.main.R
import kotlin.properties.Delegates

class ProductCategoriesAdapter :
    BaseListAdapter<String, BaseViewHolder<*>>() {

    private lateinit var binding: RefillCategoryItemBinding
    var onItemSelected: ((Int, String) -> Unit)? = null
    /**
     * The value is stored even when out of range, but refreshes and the callback run only for an
     * index inside items; with three items, moving from 0 to 2 refreshes rows 0 and 2 and reports
     * (2, third name), while 5 does nothing visible.
     */
    private var selectedPosition: Int by Delegates.observable(-1) { _, oldValue, newValue ->
        if (newValue < items.size && newValue >= 0) {
            notifyItemChanged(oldValue)
            notifyItemChanged(newValue)
            onItemSelected?.invoke(newValue, getItem(newValue))
        }
    }

    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        binding = RefillCategoryItemBinding.inflate(LayoutInflater.from(itemView.context))
        // The holder works on a binding over the itemView the base class created.
        binding = RefillCategoryItemBinding.bind(itemView)
        return CategoryViewHolder(itemView, binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as CategoryViewHolder).bind(items[position])
    }

    fun addItems(items: List<String>) {
        this.items.addAll(items)
        // The observable fires on every assignment, so each call reports row 0 again even if it
        // was already selected, as long as the list is not empty.
        selectedPosition = 0
    }

    override fun getItemLayoutRes(position: Int): Int {
        return R.layout.item_product_refill_categories
    }

    inner class CategoryViewHolder(itemView: View, private val binding: RefillCategoryItemBinding) :
        BaseViewHolder<RefillCategoryItemBinding>(itemView) {

        init {
            binding.root.setOnClickListener { onClick(it) }
        }

        private fun onClick(view: View) {
            // Tapping the row that is already selected is ignored, so the callback is not
            // repeated.
            if (view.isSelected) return
            selectedPosition = bindingAdapterPosition
        }

        fun bind(item: String) {
            binding.root.text = item
            binding.root.isSelected = selectedPosition == bindingAdapterPosition
        }
    }
}
