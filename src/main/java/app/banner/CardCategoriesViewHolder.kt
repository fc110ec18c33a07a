/*
 * Binds a categories card: a title, an optional view-all action and a grid of category cells. Both
 * bind methods follow the same order. They record this card's adapter position in SelectionState,
 * style the title and set or clear the view-all click. Then they build a new CategoriesAdapter and
 * grid layout manager and attach them. View-all taps go to the DeepLinkRegistry callback
 * registered for the config's opensAt key.
 */
package app.banner

import adapters.BaseListAdapter
import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoriesCardBinding
import com.jalnonix.main.data.remote.response.CardsResponse
import com.jalnonix.main.data.remote.response.CategoryResponse
import deeplink.DeepLinkRegistry
import kotlin.math.roundToInt
import ui.categories.adapter.CategoriesAdapter

/**
 * listener receives the four values from sub-category item clicks; only bindSubCategories passes
 * it on to the adapter.
 */
class CardCategoriesViewHolder(
    private val listener: ((String, String, String, Int) -> Unit)?,
    binding: CategoriesCardBinding
) : BaseListAdapter.BaseViewHolder<CategoriesCardBinding>(binding.root) {

    private val recyclerView = binding.categoriesCardList
    private val titleView = binding.categoriesCardTitle
    private val viewAllButton = binding.categoriesCardViewAllButton

    fun bindSubCategories(config: CategoryResponse.Screen.ScreenConfig, subCategories: List<CategoryResponse.Screen.ScreenData.DataCategory>) {
        // Item cells read this shared value when they bind, right after this card, and keep it for
        // their events. The next card bound overwrites it.
        SelectionState.selectedPosition = bindingAdapterPosition
        titleView.text = config.title
        // parseColor throws IllegalArgumentException for a color string it cannot read. A null or
        // blank color leaves whatever color the recycled view already had.
        if (!config.titleColor.isNullOrBlank()) titleView.setTextColor(Color.parseColor(config.titleColor))
        if (!config.opensAt.isNullOrBlank()) {
            // Result not used; the click handler is set either way
            config.opensAt == "url" || config.opensAt == "external_url"
            viewAllButton.setOnClickListener { onViewAllClick(config) }
        } else {
            // Clearing the listener stops a recycled holder from keeping the previous card's
            // view-all action.
            viewAllButton.setOnClickListener(null)
        }

        // A fresh adapter on each bind replaces whatever the previous card left in the list.
        val adapter = CategoriesAdapter(config, null, "_categories")
        adapter.setItemClickCallback { url, context, name, id ->
            listener?.invoke(url, context, name, id)
        }
        adapter.updateItems(subCategories)

        // A null columns value falls back to 3 spans; GridLayoutManager throws
        // IllegalArgumentException for a span count below 1, such as 0.
        recyclerView.layoutManager = GridLayoutManager(itemView.context, config.columns ?: 3, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    fun bindLanvelorCategories(config: CardsResponse.Config, lanvelorCategories: List<CardsResponse.Category>) {
        SelectionState.selectedPosition = bindingAdapterPosition
        titleView.text = config.title
        if (!config.titleColor.isNullOrBlank()) titleView.setTextColor(Color.parseColor(config.titleColor))
        if (!config.opensAt.isNullOrBlank()) {
            // Result not used; the click handler is set either way
            config.opensAt == "url" || config.opensAt == "external_url"
            viewAllButton.setOnClickListener { onLanvelorViewAllClick(config) }
        } else {
            viewAllButton.setOnClickListener(null)
        }

        val adapter = CategoriesAdapter(null, config, "_lanvelor")
        adapter.updateItems(lanvelorCategories)

        // A columnsCount of 3.4 rounds to 3 spans; a NaN value makes roundToInt throw.
        recyclerView.layoutManager =
            GridLayoutManager(itemView.context, config.columnsCount.toFloat().roundToInt(), RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    private fun onViewAllClick(config: CategoryResponse.Screen.ScreenConfig) {
        // When no callback is registered for opensAt, getCallback yields null and the tap does
        // nothing.
        DeepLinkRegistry.getCallback(config.opensAt)?.invoke(config.params)
    }

    private fun onLanvelorViewAllClick(config: CardsResponse.Config) {
        DeepLinkRegistry.getCallback(config.opensAt)?.invoke(config.params)
    }
}
