/*
 * Shows a product-count row: bind writes hitsCount into the text view and shows or hides it
 * according to isVisible.
 */
package app.search

import adapters.BaseListAdapter
import androidx.appcompat.widget.AppCompatTextView
import api.model.ProductsCount
import app.binding.ProductCountCardBinding
import app.core.ui.gone
import app.core.ui.visible

class ProductsCountViewHolder(cardProductsCountBinding: ProductCountCardBinding) : BaseListAdapter.BaseViewHolder<ProductCountCardBinding>(cardProductsCountBinding.root) {
    val productCount: AppCompatTextView = cardProductsCountBinding.productCountText

    fun bind(productsCount: ProductsCount) {
        productCount.text = productsCount.hitsCount
        // Both branches set visibility, so a reused holder never keeps the previous row's state.
        if (productsCount.isVisible){
            productCount.visible()
        } else productCount.gone()
    }
}
