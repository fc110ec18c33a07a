/*
 * Drives a RecyclerView of search filters with three kinds of rows: a chips row showing the
 * current selections, a price range row and checkbox facet rows. The shared selectedFacets list is
 * the state that all three holders read and write. Price and checkbox changes add SelectedFacet
 * entries carrying a filterQuery string, while removing a chip or resetting clears both that list
 * and the flags on the item models. After each change the holders call notifyItemChanged(0) to
 * redraw the chips row, and they use broader notifies for resets. updateItems replaces the data,
 * and applySelectedFacets then re-checks the items that match entries already in selectedFacets.
 */
package app.search.filter

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import adapters.BaseListAdapter
import app.banner.LinearItemViewHolder
import app.banner.dpToPx
import app.binding.EmptyViewholderBinding
import app.binding.SearchFilterChipsBinding
import app.binding.SearchFilterFacetBinding
import app.binding.SearchFilterPriceBinding
import chips.SelectedFacetsAdapter
import app.common.LocaleHelper
import facetlist.FacetsAdapter
import helpers.ViewHelper
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.disposables.Disposable
import app.core.ui.gone
import app.core.ui.visible
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.jalnonix.main.R
import com.jalnonix.main.data.AlgoliaFacetType
import com.jalnonix.main.data.model.AlgoliaHit
import timber.log.Timber
import java.util.Locale

/**
 * Each item is a FilterData whose type field picks its view type, and through that its layout and
 * holder class.
 */
class FilterAdapter : BaseListAdapter<AlgoliaHit.FilterData, BaseListAdapter.BaseViewHolder<*>>() {

    /**
     * createViewHolder reassigns these, so each field holds the binding of the most recently
     * created holder of that kind, not of any particular position; reading one before such a
     * holder exists throws.
     */
    lateinit var itemSearchFilterFacetBinding: SearchFilterFacetBinding
    lateinit var chipsBinding: SearchFilterChipsBinding
    lateinit var itemSearchFilterPriceBinding: SearchFilterPriceBinding

    /**
     * Entries are kept in insertion order, and the chips row shows them as given; each pairs a key
     * and title with the filterQuery string built for it.
     */
    val selectedFacets = mutableListOf<AlgoliaHit.SelectedFacet>()

    /**
     * Turns the view type ints from getItemViewType into layouts; any other value is passed
     * through as its own layout id.
     */
    override fun getItemLayoutRes(viewType: Int) =
        when (viewType) {
            0 -> R.layout.item_search_filter_chips_list
            1 -> R.layout.item_search_filter_price
            2 -> R.layout.item_search_filter_facet
            else -> viewType
        }

    /**
     * The when is exhaustive over the three facet types, so a new type needs a number here and
     * matching branches in getItemLayoutRes and createViewHolder.
     */
    override fun getItemViewType(position: Int) =
        when (items[position].type) {
            AlgoliaFacetType.CHIP -> 0
            AlgoliaFacetType.RANGE_SLIDER -> 1
            AlgoliaFacetType.CHECK_BOX -> 2
        }

    /**
     * Clears every selection at once: it empties selectedFacets, restores the price bounds, and
     * collapses and unchecks every checkbox row before redrawing all rows.
     */
    fun resetFilters() {
        selectedFacets.clear()
        // Assumes the price entry is at index 1; a list without it has no price to widen.
        // The selection is widened back to the full bounds.
        items.getOrNull(1)?.facetsPrice?.firstOrNull()?.also { price ->
            price.minSelected = price.minPrice
            price.maxSelected = price.maxPrice
        }

        items.filter { facet -> facet.type == AlgoliaFacetType.CHECK_BOX }.forEach { facet ->
            facet.facetsData?.facetsTitle?.isExpanded = false
            // Clearing the stored query means the next bind writes empty text into that row's
            // search field.
            facet.facetsData?.searchQuery = ""
            facet.facetsData?.facets?.forEach { it.isSelected = false }
        }

        notifyItemRangeChanged(0, items.size)
    }

    override
    /**
     * itemView has already been inflated from getItemLayoutRes, and each branch binds to it so the
     * holder works on the views actually shown.
     */
    fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        when (viewType) {

            0 -> {
                chipsBinding = SearchFilterChipsBinding.inflate(
                    LayoutInflater.from(itemView.context)
                )
                // This binding to itemView replaces the one from the line above, so the field
                // points at the displayed views.
                chipsBinding = SearchFilterChipsBinding.bind(itemView)
                return ChipsViewHolder(itemView)
            }

            1 -> {
                itemSearchFilterPriceBinding = SearchFilterPriceBinding.inflate(
                    LayoutInflater.from(itemView.context)
                )
                itemSearchFilterPriceBinding = SearchFilterPriceBinding.bind(itemView)
                return PriceViewHolder(itemView, itemSearchFilterPriceBinding)
            }

            2 -> {
                itemSearchFilterFacetBinding = SearchFilterFacetBinding.inflate(
                    LayoutInflater.from(itemView.context)
                )
                itemSearchFilterFacetBinding = SearchFilterFacetBinding.bind(itemView)
                return FacetViewHolder(itemView, itemSearchFilterFacetBinding)
            }

            else -> {
                // Unknown view types get a zero-sized holder, so the row takes no space.
                val binding = EmptyViewholderBinding.bind(itemView)
                binding.root.layoutParams.height = 0
                binding.root.layoutParams.width = 0
                return LinearItemViewHolder(binding)
            }
        }
    }

    /**
     * The chips row binds the shared list instead of its own item, and the price row binds only
     * the first FacetPrice of its item; a null there leaves the holder as it was.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = items[position]
        when (holder) {
            is ChipsViewHolder -> holder.bind(selectedFacets)
            is PriceViewHolder -> holder.bindPrice(item.facetsPrice?.firstOrNull())
            is FacetViewHolder -> holder.bind(item.facetsData)
            else -> {}
        }
    }

    /**
     * Swaps the list in place and redraws everything; selectedFacets is left untouched, so
     * selections outlast a data refresh unless resetFilters runs.
     */
    fun updateItems(newItems: List<AlgoliaHit.FilterData>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Checks every checkbox item whose facetType and title equal a selected entry's key and title,
     * and expands that row so the check is visible.
     */
    fun applySelectedFacets() {
        val checkBoxFilters = items.filter { facet -> facet.type == AlgoliaFacetType.CHECK_BOX }

        checkBoxFilters.forEach {
            selectedFacets.forEach {selectedFacet ->
                it.facetsData?.facets?.map { item ->
                    if (selectedFacet.key == item.facetType &&
                        selectedFacet.title == item.title) {

                        item.isSelected = true
                        it.facetsData?.facetsTitle?.isExpanded = true
                    }
                }
            }

            // Runs once per checkbox row, each time covering the whole list.
            notifyItemRangeChanged(0, items.size)
        }
    }

    private inner class PriceViewHolder(
        itemView: View,
        private val itemSearchFilterPriceBinding: SearchFilterPriceBinding,
    ) : BaseViewHolder<SearchFilterPriceBinding>(itemView) {

        fun bindPrice(price: AlgoliaHit.FacetPrice?) {
            price ?: return

            // Uses the generic price string when the English title only repeats the key; otherwise
            // it follows the app language, showing the Arabic title for any language other than
            // en.
            val categoryLabel = when {
                price.facetsStatesTitleEnglish == price.key -> itemView.context.getString(R.string.search_filter_price)
                LocaleHelper.getLanguage(itemView.context) == "en" -> price.facetsStatesTitleEnglish
                else -> price.facetsStatesTitleArabic
            }

            itemSearchFilterPriceBinding.filterCategoryTextView.text = categoryLabel
            // minSelected and maxSelected are Longs and are shown truncated to Int.
            setPriceLabel(price.minSelected.toInt(), price.maxSelected.toInt())

            // Bounds and start thumbs are set together and committed by apply(); taking the start
            // values from the model lets a rebind restore the user's last range.
            with(itemSearchFilterPriceBinding.filterPriceRangeBar) {
                setMinValue(price.minPrice.toFloat()).setMinStartValue(price.minSelected.toFloat())
                    .setMaxValue(price.maxPrice.toFloat()).setMaxStartValue(price.maxSelected.toFloat()).apply()
            }

            // Fires when a drag ends: it writes the range back and replaces any earlier range
            // entry, so selectedFacets never holds more than one RANGE_SLIDER entry. Example:
            // ending on 100 and 500 with key k gives filterQuery "k:100 TO 500".
            itemSearchFilterPriceBinding.filterPriceRangeBar.setOnRangeSeekbarFinalValueListener { minValue, maxValue ->
                price.minSelected = minValue.toLong()
                price.maxSelected = maxValue.toLong()

                val oldSelectedFacet =
                    selectedFacets.firstOrNull { it.facetType == AlgoliaFacetType.RANGE_SLIDER }

                if (oldSelectedFacet != null) {
                    selectedFacets.remove(oldSelectedFacet)
                }

                selectedFacets.add(
                    AlgoliaHit.SelectedFacet(
                        key = price.key,
                        category = itemSearchFilterPriceBinding.filterCategoryTextView.text.toString(),
                        title = itemView.context.getString(
                            R.string.search_filter_range,
                            price.minSelected.toString(),
                            price.maxSelected.toString()
                        ),
                        filterQuery = "${price.key}:${price.minSelected} TO ${price.maxSelected}",
                        facetType = AlgoliaFacetType.RANGE_SLIDER
                    )
                )

                // Only the chips row at position 0 is redrawn; the price row keeps its live thumb
                // positions.
                notifyItemChanged(0)
            }

            // Runs during the drag and only updates the model and the text label; no selection
            // entry is added until the final-value listener fires.
            itemSearchFilterPriceBinding.filterPriceRangeBar.setOnRangeSeekbarChangeListener { minValue, maxValue ->
                price.minSelected = minValue.toLong()
                price.maxSelected = maxValue.toLong()

                setPriceLabel(minValue.toInt(), maxValue.toInt())
            }
        }

        private fun setPriceLabel(min: Int, max: Int) {
            // Locale.ENGLISH keeps Western digits in the label even when the default locale would
            // format numbers differently.
            val minStartRange = String.format(Locale.ENGLISH, "%d", min)
            val maxEndRange = String.format(Locale.ENGLISH, "%d", max)
            itemSearchFilterPriceBinding.filterRangePricesTextView.text = itemView.context.getString(
                R.string.search_filter_range, minStartRange, maxEndRange
            )
        }

    }

    private inner class ChipsViewHolder(
        itemView: View,
    ) : BaseViewHolder<SearchFilterChipsBinding>(itemView) {

        /**
         * The chips layout's root must be a RecyclerView, or this cast throws when the holder is
         * built.
         */
        private val chipsRecycler = itemView as RecyclerView
        private val chipsAdapter by lazy { SelectedFacetsAdapter() }

        init {
            (chipsRecycler.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // Chips wrap into centered lines, and scrolling is disabled so the row grows to fit
            // them.
            chipsRecycler.layoutManager = ChipsLayoutManager.newBuilder(itemView.context)
                .setScrollingEnabled(false)
                .setChildGravity(Gravity.CENTER)
                .build()
            chipsRecycler.adapter = chipsAdapter
        }

        fun bind(facets: List<AlgoliaHit.SelectedFacet>) {

            // Padding is 6dp only while chips exist, so an empty row shows no padded gap.
            if (facets.isNotEmpty()) {
                val padding = 6.dpToPx(itemView.context)
                ViewHelper.setPadding(chipsRecycler, padding, padding, padding, padding)
            } else {
                val padding = 0.dpToPx(itemView.context)
                ViewHelper.setPadding(chipsRecycler, padding, padding, padding, padding)
            }

            chipsRecycler.scrollToPosition(0)
            chipsAdapter.setSelectedFacets(facets)
            // The listener is reset on every bind to close over the current adapter state; it
            // removes the chip from the shared list and then undoes it on the model.
            chipsAdapter.setOnRemoveListener { selectedFacet ->
                selectedFacets.remove(selectedFacet)

                if (selectedFacet.facetType == AlgoliaFacetType.CHECK_BOX) {
                    // Every row whose title key matches has the item with the chip's title
                    // unchecked.
                    items.filter { it.facetsData?.facetsTitle?.key == selectedFacet.key }.forEach { filterData ->
                        filterData.facetsData?.facets?.find { it.title == selectedFacet.title }?.isSelected = false
                    }
                } else {
                    // Any chip that is not a checkbox chip is treated as the price chip; this
                    // needs at least two rows, with the price entry at index 1, and widens the
                    // range back to full bounds.
                    items[1].facetsPrice?.firstOrNull()?.let {
                        it.minSelected = it.minPrice
                        it.maxSelected = it.maxPrice
                    }
                }

                // Redraws every row, so both the chips row and the affected filter row reflect the
                // removal.
                notifyItemRangeChanged(0, items.size)
            }
        }

    }

    private inner class FacetViewHolder(
        itemView: View,
        private val itemSearchFilterFacetBinding: SearchFilterFacetBinding,
    ) : BaseViewHolder<SearchFilterFacetBinding>(itemView) {

        private val facetsAdapter by lazy { FacetsAdapter() }
        /**
         * Holds the current text subscription so a rebind can drop the old one before subscribing
         * for the new row's data.
         */
        private var textChangesDisposable: Disposable? = null

        init {
            itemSearchFilterFacetBinding.filterFacetsList.adapter = facetsAdapter
        }

        @SuppressLint("CheckResult")
        fun bind(facetsData: AlgoliaHit.FacetsData?) {
            facetsData ?: return
            val locale = LocaleHelper.getLanguage(itemView.context)

            itemSearchFilterFacetBinding.filterFacetCategoryText.text =
                if (locale == "en") facetsData.facetsTitle.titleEnglish else facetsData.facetsTitle.titleArabic

            // The expanded flag lives on the model, so a row keeps its state across recycling.
            itemView.setOnClickListener {
                facetsData.facetsTitle.isExpanded = !facetsData.facetsTitle.isExpanded
                setExpanded(facetsData.facetsTitle.isExpanded)
            }

            // On each bind, a row with no selected entry for its key is forced collapsed.
            val selectedFacet = selectedFacets.filter { it.key == facetsData.facetsTitle.key }

            if (selectedFacet.isEmpty()) {
                facetsData.facetsTitle.isExpanded = false
            }

            if (facetsData.facetsTitle.isExpanded) {
                itemSearchFilterFacetBinding.clearFilterFacetCategoryText.visible()
            } else {
                itemSearchFilterFacetBinding.clearFilterFacetCategoryText.gone()
            }

            // A collapsed row has all its items unchecked in the model; selectedFacets is not
            // changed here.
            facetsData.facets.map { item -> if (!facetsData.facetsTitle.isExpanded) item.isSelected = false }

            itemSearchFilterFacetBinding.clearSearchTextImage.setOnClickListener {
                itemSearchFilterFacetBinding.filterEditText.setText("")
            }

            // Unchecks every item of the row, removes each matching entry from selectedFacets,
            // clears the search text and then redraws all rows.
            itemSearchFilterFacetBinding.clearFilterFacetCategoryText.setOnClickListener {
                itemSearchFilterFacetBinding.clearFilterFacetCategoryText.gone()
                facetsData.facetsTitle.isExpanded = false
                facetsData.facets.map { item ->
                    item.isSelected = false

                    val selectedFacet = selectedFacets.find {
                        it.title == item.title && it.key == item.facetType
                    }

                    selectedFacet?.let {
                        selectedFacets.remove(it)
                        notifyItemChanged(0)
                    }
                }
                itemSearchFilterFacetBinding.filterEditText.text?.clear()
                notifyDataSetChanged()
            }

            itemSearchFilterFacetBinding.filterFacetCategoryImage.setOnClickListener {
                // A tap on the arrow image is forwarded to the row view.
                itemView.performClick()
            }

            setExpanded(facetsData.facetsTitle.isExpanded)

            itemSearchFilterFacetBinding.filterFacetsList.scrollToPosition(0)
            facetsAdapter.setFacets(facetsData.facets)

            // The search card shows only when the row has five or more values.
            if (facetsData.facets.size < 5) {
                itemSearchFilterFacetBinding.filterCardView.gone()
            } else {
                itemSearchFilterFacetBinding.filterCardView.visible()
            }

            // Disposing before setText keeps the restored query from reaching the previous row's
            // data.
            textChangesDisposable?.dispose()
            itemSearchFilterFacetBinding.filterEditText.setText(facetsData.searchQuery)
            // textChanges emits the current text on subscribe, so the restored query filters the
            // list straight away; 'أ' is replaced with 'ا' before the query is stored and passed
            // to the adapter.
            textChangesDisposable = itemSearchFilterFacetBinding.filterEditText.textChanges()
                .map {
                    it.toString().replace('أ', 'ا')
                }
                .map {
                    facetsData.searchQuery = it
                    return@map it
                }
                .subscribe({ facetsAdapter.filter(it) }, { Timber.d(it) })

            // Checking adds an entry tagged with the row's category label, and unchecking removes
            // the entry with the same title and key, then updates the clear link.
            facetsAdapter.setOnFacetCheckedListener { selectedFacet, selected ->
                itemSearchFilterFacetBinding.clearFilterFacetCategoryText.visible()
                if (!selected) {
                    val selectedFilterData =
                        selectedFacets.find { it.title == selectedFacet.title && it.key == selectedFacet.key }

                    selectedFilterData?.let {
                        selectedFacets.remove(it)
                        notifyItemChanged(0)
                    }
                    updateCategoryTitle(selectedFacet)
                } else {
                    // Titles containing spaces or parentheses are quoted in the filter query
                    var facetTitle = selectedFacet.title
                    // Example: a title Size (L) becomes "Size (L)" in double quotes, while a title
                    // that already holds a double quote is wrapped in single quotes; the
                    // filterQuery is the row key, a colon and a space, then that title.
                    if (facetTitle.contains(" ") || facetTitle.contains("(")) {
                        facetTitle = if (facetTitle.contains("\"")) "'$facetTitle'" else "\"$facetTitle\""
                    }

                    selectedFacets.add(
                        selectedFacet.copy(
                            key = selectedFacet.key,
                            category = itemSearchFilterFacetBinding.filterFacetCategoryText.text.toString(),
                            filterQuery = "${facetsData.facetsTitle.key}: $facetTitle"
                        )
                    )
                    notifyItemChanged(0)
                }
            }
        }

        /**
         * Hides the clear link once no selected entry with this facet's key remains, and shows it
         * otherwise.
         */
        private fun updateCategoryTitle(facet: AlgoliaHit.SelectedFacet) {
            val filterData = selectedFacets.filter { it.key == facet.key }

            if (filterData.isEmpty()) {
                itemSearchFilterFacetBinding.clearFilterFacetCategoryText.gone()
            } else {
                itemSearchFilterFacetBinding.clearFilterFacetCategoryText.visible()
            }
        }

        /**
         * Shows the arrow at 0 degrees with the group visible when open, and at 180 degrees with
         * the group gone when closed.
         */
        private fun setExpanded(expanded: Boolean) {
            if (expanded) {
                itemSearchFilterFacetBinding.filterFacetCategoryImage.rotation = 0F
                itemSearchFilterFacetBinding.filterExpandableGroup.visible()
            } else {
                itemSearchFilterFacetBinding.filterFacetCategoryImage.rotation = 180F
                itemSearchFilterFacetBinding.filterExpandableGroup.gone()
            }
        }

    }

}
