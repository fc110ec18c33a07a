/*
 * Gives the search events a shared shape. Each open class holds the constructor values that
 * AnalyticsEvent's classes pass up, so those classes extend it rather than redeclaring the fields.
 */
package app.analytics2

import com.algolia.search.model.filter.Filter

/**
 * What Algolia's insights need of a search event: the index, the event name and the user, with
 * the clicked object or the picked filters.
 */
sealed class AnalyticsDataModel : AnalyticsEvent() {

    /**
     * ViewCategoryData and FilterClickedData have the same fields; only the class tells the two
     * events apart.
     */
    open class ViewCategoryData(
        val eventName: String,
        val userToken: String,
        val indexName: String,
        val filters: List<Filter.Facet>
    ) : AnalyticsDataModel()

    open class FilterClickedData(
        val eventName: String,
        val userToken: String,
        val indexName: String,
        val filters: List<Filter.Facet>
    ) : AnalyticsDataModel()

    open class ClickedAfterSearchData(
        val eventName: String,
        val userToken: String,
        val indexName: String,
        val queryID: String,
        val objectId: String,
        val position: Int
    ) : AnalyticsDataModel()

    /**
     * Unlike ClickedAfterSearchData, it carries no position.
     */
    open class AddToCartData(
        val eventName: String,
        val userToken: String,
        val indexName: String,
        val queryID: String,
        val objectId: String
    ) : AnalyticsDataModel()
}
