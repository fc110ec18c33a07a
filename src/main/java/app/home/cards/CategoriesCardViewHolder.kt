/*
 * Binds a categories card: an optional title, a collapsed view-all button and a vertical grid of
 * the given categories. The grid gets a fresh CategoriesAdapter on each bind, and the card records
 * its position in CategoriesPositionStore.
 */
package app.home.cards

import adapters.BaseListAdapter
import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.DimensionUtils.dpToPx
import app.binding.CategoriesCardBinding
import com.google.android.material.button.MaterialButton
import com.jalnonix.main.data.remote.response.CardsResponse.Config
import com.jalnonix.main.data.remote.response.CardsResponse.Images
import ui.categories.adapter.CategoriesAdapter
import app.core.ui.gone
import app.core.ui.invisible
import app.core.ui.visible
import kotlin.math.roundToInt

class CategoriesCardViewHolder(
    private val categoryClick : ((name:String,_filter:String, type:String,offerId:Int) -> Unit)?,
    cardCategoriesBinding: CategoriesCardBinding,
) : BaseListAdapter.BaseViewHolder<CategoriesCardBinding>(cardCategoriesBinding.root) {

    private val categoriesList: RecyclerView
    private val titleView: TextView
    private val viewAllButton: MaterialButton

    init {
        categoriesList = cardCategoriesBinding.categoriesCardList
        titleView = cardCategoriesBinding.categoriesCardTitle
        viewAllButton = cardCategoriesBinding.categoriesCardViewAllButton
    }

    fun bind(
        title: String?,
        bgColor: String?,
        categories: List<Images>,
        itemsPerRow: Float,
        config: Config
    ) {
        var layoutParams = viewAllButton.layoutParams
        // The view-all button is shrunk to 2 dp and made invisible, so it keeps a thin slot in the
        // layout instead of being removed.
        layoutParams.height = dpToPx(2,itemView.context)
        viewAllButton.invisible()
        if(title.isNullOrEmpty()){
            titleView.gone()
        }else{
            titleView.text = title
            // The title's text color comes from the bgColor argument.
            if(!bgColor.isNullOrBlank()){
                titleView.setTextColor(Color.parseColor(bgColor))
            }
            titleView.visible()
        }
        CategoriesPositionStore.position = bindingAdapterPosition
        // A new adapter and layout manager replace the old ones on every bind, so nothing from a
        // recycled card carries over.
        var categoryAdapter =
            CategoriesAdapter(
                null,
                config,
                "_fromSlider7"
            )
        categoryAdapter.updateItems(categories)
        categoriesList.layoutManager = GridLayoutManager(
            itemView.context,
            itemsPerRow.roundToInt(),
            GridLayoutManager.VERTICAL,
            false
        )
        categoriesList.adapter = categoryAdapter
    }
}
