/*
 * Backs an autocomplete field with place predictions, showing each description in its own row and
 * reporting the chosen place id and text to a listener. The filter always searches the full list
 * copied into predictions at construction, and publishResults replaces the adapter's visible items
 * with the matches.
 */
package places

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import app.binding.PredictionItemBinding
import api.model.Places

class PlacesAutocompleteAdapter(
    context: Context,
    items: List<Places.Predictions>
) : ArrayAdapter<Places.Predictions>(context, 0, items) {

    /**
     * A separate copy is kept because ArrayAdapter uses the passed list as its own storage, which
     * clear() in publishResults empties; without the copy the next filter would search nothing.
     */
    private val predictions: MutableList<Places.Predictions> = mutableListOf()
    /**
     * Must be set through setOnItemClickListener before any row is clicked, since onItemClick
     * invokes it unchecked.
     */
    private lateinit var itemClick: (String, String) -> Unit

    init {
        predictions.addAll(items)
    }

    /**
     * A position with no item reports empty strings for both id and text.
     */
    private fun onItemClick(position: Int, view: View?) {
        val placeId = getItem(position)?.id ?: ""
        val text = getItem(position)?.description ?: ""
        itemClick.invoke(placeId, text)
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A fresh binding is inflated on every call and convertView is never reused; the click
        // listener captures this row's position.
        val binding = PredictionItemBinding.inflate(LayoutInflater.from(parent.context))
        binding.predictionText.text = getItem(position)?.description ?: ""
        binding.root.setOnClickListener { onItemClick(position, it) }
        return binding.root
    }

    fun setOnItemClickListener(itemClick: (String, String) -> Unit) {
        this.itemClick = itemClick
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val suggestions = mutableListOf<Places.Predictions>()

                // Example: " Main " becomes "main" and matches "Main Street"; a constraint of only
                // spaces trims to an empty query, which every description contains, so all
                // predictions are kept.
                if (constraint == null || constraint.isEmpty()) {
                    suggestions.addAll(predictions)
                } else {
                    // The query is lowercased and trimmed, and descriptions are compared ignoring
                    // case as a substring match.
                    constraint.toString().lowercase().trim().let { query ->
                        predictions.forEach { prediction ->
                            if (prediction.description.contains(query, ignoreCase = true))
                                suggestions.add(prediction)
                        }
                    }
                }

                filterResults.values = suggestions
                filterResults.count = suggestions.size
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // clear and addAll replace only the visible items, leaving predictions intact for
                // the next query.
                clear()
                addAll(results?.values as List<Places.Predictions>)
                this@PlacesAutocompleteAdapter.notifyDataSetChanged()
            }
        }
    }
}
