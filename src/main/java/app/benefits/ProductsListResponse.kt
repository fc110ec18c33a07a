/*
 * Gson-bound product list screen with a category path, its cards and a query map, compared and
 * hashed over all three.
 */
package app.benefits

import com.jalnonix.main.data.remote.response.CardsResponse
import com.google.gson.annotations.SerializedName

/**
 * All three properties are lateinit, so equals, hashCode and toString throw if a key was missing
 * from the JSON.
 */
class ProductsListResponse {

    @SerializedName("category_path")
    lateinit var categoryPath: String

    @SerializedName("screen")
    lateinit var cards: List<CardsResponse>

    @SerializedName("algolia_query")
    lateinit var algoliaQuery: Map<String, Any>


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductsListResponse) return false
        // List and map equality compare contents, so the cards must match element by element in
        // order.
        return this.categoryPath == other.categoryPath &&
                this.cards == other.cards &&
                this.algoliaQuery == other.algoliaQuery
    }

    override fun hashCode(): Int {
        var result = categoryPath.hashCode()
        result = 31 * result + cards.hashCode()
        result = 31 * result + algoliaQuery.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductsListResponse(categoryPath=$categoryPath, " +
                "cards=$cards, algoliaQuery=$algoliaQuery)"
    }
}
