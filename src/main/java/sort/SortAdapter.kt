/*
 * Binds sort options to Android's built-in single-choice row. Each row shows the option's label
 * and checked flag, and a tap passes the option's index name to the callback. The adapter never
 * changes the checked flags itself; a new selection only shows after the caller rebinds with
 * updated options.
 */
package sort

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnonix.main.data.remote.response.Algolia

/**
 * The sort options of the search sort sheet, one checked row each; tapping a row passes its
 * index name to [onSortClick].
 */
class SortAdapter(
    private val options: List<Algolia.SortingOptions>,
    private val onSortClick: (String) -> Unit
) : RecyclerView.Adapter<SortAdapter.SortViewHolder>() {

    /**
     * The cast holds because the root of this platform layout is a CheckedTextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SortViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) = holder.bind(options[position])

    override fun getItemCount() = options.size

    /**
     * An inner class, so the rows can reach onSortClick.
     */
    inner class SortViewHolder(private val row: CheckedTextView) : RecyclerView.ViewHolder(row) {

        fun bind(option: Algolia.SortingOptions) {
            row.text = option.label.orEmpty()
            // The check comes only from the data; tapping does not toggle it here.
            row.isChecked = option.isSelected
            // A null index is sent as an empty string.
            row.setOnClickListener { onSortClick(option.index.orEmpty()) }
        }
    }
}
