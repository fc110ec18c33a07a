/*
 * Declares the suspend calls that report insights events to an index under an event name.
 * Conversions and clicks are tied to object IDs returned by a search and identified by its query
 * ID, with clicks also carrying result positions. Clicks and views can also be reported for
 * filters, and every call takes an optional timestamp that defaults to null.
 */
package app.insights

import com.algolia.search.model.IndexName
import com.algolia.search.model.ObjectID
import com.algolia.search.model.QueryID
import com.algolia.search.model.insights.EventName
import app.filters.SearchFilters

interface InsightsFilterSender {

    public suspend fun convertedObjectIDsAfterSearch(
        indexName: IndexName,
        eventName: EventName,
        queryID: QueryID,
        objectIDs: List<ObjectID>,
        timestamp: Long? = null
    )


    public suspend fun clickedObjectIDsAfterSearch(
        indexName: IndexName,
        eventName: EventName,
        queryID: QueryID,
        objectIDs: List<ObjectID>,
        positions:List<Int>,
        timestamp: Long? = null
    )

    public suspend fun clickedFilters(
        indexName: IndexName,
        eventName: EventName,
        filters: List<SearchFilters.FilterItem>,
        timestamp: Long? = null
    )

    public suspend fun viewedFilters(
        indexName: IndexName,
        eventName: EventName,
        filters: List<SearchFilters.FilterItem>,
        timestamp: Long? = null
    )
}
