/*
 * Holds a copy of the selected facets and binds each one to a chip showing its category and title.
 * A tap passes that facet to the listener from setOnRemoveListener. The adapter never removes
 * anything itself: the listener must work out the new selection and call setSelectedFacets, which
 * redraws every chip.
 */
package chips

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSearchFilterChipBinding
import com.jalnonix.main.data.model.AlgoliaHit

/** The chips of the selected search filters; tapping a chip removes that filter. */
class SelectedFacetsAdapter : RecyclerView.Adapter<SelectedFacetsAdapter.ChipViewHolder>() {

    private var facets: List<AlgoliaHit.SelectedFacet> = emptyList()
    private var onRemove: ((AlgoliaHit.SelectedFacet) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedFacets(facets: List<AlgoliaHit.SelectedFacet>) {
        // toList copies, so later changes to the caller's list do not reach the adapter until it
        // is set again.
        this.facets = facets.toList()
        notifyDataSetChanged()
    }

    fun setOnRemoveListener(listener: (AlgoliaHit.SelectedFacet) -> Unit) {
        onRemove = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChipViewHolder(ItemSearchFilterChipBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) = holder.bind(facets[position])

    override fun getItemCount() = facets.size

    inner class ChipViewHolder(private val binding: ItemSearchFilterChipBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(facet: AlgoliaHit.SelectedFacet) {
            binding.categoryText.text = facet.category
            binding.titleText.text = facet.title
            // With no listener set, a tap does nothing.
            binding.root.setOnClickListener { onRemove?.invoke(facet) }
        }
    }
}
