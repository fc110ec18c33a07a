/*
 * Keeps the full facet list and a filtered view of it; binding reads only the filtered view.
 * Ticking a box writes isSelected into the shared facet object, so the state is still there after
 * refiltering or recycling.
 */
package facetlist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchFilterCheckItemBinding
import com.jalnonix.main.data.AlgoliaFacetType
import com.jalnonix.main.data.model.AlgoliaHit

/**
 * The check boxes of one facet group in the search filters. [filter] narrows the shown facets to
 * the titles containing the typed text; ticking or unticking one reports it as a selected facet
 * with the group's key.
 */
class FacetsAdapter : RecyclerView.Adapter<FacetsAdapter.FacetViewHolder>() {

    private var facets: List<AlgoliaHit.Facet> = emptyList()
    private var shown: List<AlgoliaHit.Facet> = emptyList()
    private var onFacetChecked: ((AlgoliaHit.SelectedFacet, Boolean) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setFacets(facets: List<AlgoliaHit.Facet>) {
        this.facets = facets
        // A new list resets any active filter.
        shown = facets
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filter(text: String) {
        // Blank text shows everything; otherwise a case-insensitive substring match on the trimmed
        // text, so "vit" keeps "Vitamin C".
        shown = if (text.isBlank()) facets else facets.filter { it.title.contains(text.trim(), ignoreCase = true) }
        notifyDataSetChanged()
    }

    fun setOnFacetCheckedListener(listener: (AlgoliaHit.SelectedFacet, Boolean) -> Unit) {
        onFacetChecked = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FacetViewHolder(SearchFilterCheckItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FacetViewHolder, position: Int) = holder.bind(shown[position])

    override fun getItemCount() = shown.size

    inner class FacetViewHolder(private val binding: SearchFilterCheckItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(facet: AlgoliaHit.Facet) {
            // Title with its product count, e.g. "Zinc (12)".
            binding.filterCheckedItemTitleTextView.text = "${facet.title} (${facet.productsCount})"
            // The old listener is removed before isChecked is set, so restoring a recycled row's
            // state doesn't fire a callback for the previous facet.
            binding.filterCheckedItemCheckBox.setOnCheckedChangeListener(null)
            binding.filterCheckedItemCheckBox.isChecked = facet.isSelected
            binding.filterCheckedItemCheckBox.setOnCheckedChangeListener { _, checked ->
                facet.isSelected = checked
                // Reports the facet's facetType as the group key and always marks it as a check
                // box.
                onFacetChecked?.invoke(
                    AlgoliaHit.SelectedFacet(key = facet.facetType, title = facet.title, facetType = AlgoliaFacetType.CHECK_BOX),
                    checked
                )
            }
            // Tapping anywhere on the row toggles the box, which runs the same listener.
            binding.root.setOnClickListener { binding.filterCheckedItemCheckBox.toggle() }
        }
    }
}
