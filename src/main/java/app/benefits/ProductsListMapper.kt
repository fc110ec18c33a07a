/*
 * Builds a ProductScreenModel from the category path, the cards (each converted by toCard into a
 * new ArrayList) and the query map.
 */
package app.benefits

import api.model.ProductScreenModel
import com.jalnonix.main.data.remote.response.toCard

fun ProductsListResponse.toProductsList(): ProductScreenModel {
    return ProductScreenModel(
        categoryPath,
        ArrayList(cards.map { it.toCard() }),
        algoliaQuery
    )
}
