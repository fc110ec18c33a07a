/*
 * Turns tracking events into Algolia Insights calls: track casts each event's params to the
 * matching data class and hands it to one sender method. Each sender launches a coroutine on the
 * injected scope and builds a per-user client from the event's user token. It wraps the raw
 * strings in Algolia value types and sends a conversion, click, filter-click or filter-view event.
 * Exceptions inside the coroutine are caught and logged, so track does not wait for the send or
 * see its failure.
 */
package analytics

import app.analytics2.AnalyticsDataModel
import com.algolia.search.client.ClientInsights
import com.algolia.search.model.IndexName
import com.algolia.search.model.ObjectID
import com.algolia.search.model.QueryID
import com.algolia.search.model.insights.EventName
import com.algolia.search.model.insights.UserToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Logs analytics to Algolia
 **/
class AlgoliaAnalyticsLogger(
    private val coroutineScope: CoroutineScope,
    val client: ClientInsights
) : AnalyticsEngine {

    /**
     * A null event, or any type other than these four, does nothing. The casts run in track
     * itself, outside any try, so params of the wrong class throw ClassCastException to the
     * caller.
     */
    override fun track(trackingEvent: TrackingEvent?) {
        when (trackingEvent?.type) {
            TrackingEventType.CLICK_EVENT -> {
                val analyticsDataModel = trackingEvent.params as AnalyticsDataModel.ClickedAfterSearchData
                clickedAfterSearch(analyticsDataModel)
            }
            TrackingEventType.ADD_TO_CART -> {
                val analyticsDataModel = trackingEvent.params as AnalyticsDataModel.AddToCartData
                addToCart(analyticsDataModel)
            }
            TrackingEventType.FILTER_CLICKED -> {
                val analyticsDataModel = trackingEvent.params as AnalyticsDataModel.FilterClickedData
                filterClicked(analyticsDataModel)
            }

            TrackingEventType.VIEW_CATEGORY -> {
                val analyticsDataModel = trackingEvent.params as AnalyticsDataModel.ViewCategoryData
                categoryViewed(analyticsDataModel)
            }
            else -> {}
        }
    }

    fun addToCart(analyticsDataModel: AnalyticsDataModel.AddToCartData) {
        coroutineScope.launch {
            try {
                // Only index name and event name gate the send; query ID, object ID and user token
                // are passed through unchecked.
                if (analyticsDataModel.indexName.isNotEmpty() &&
                    analyticsDataModel.eventName.isNotEmpty()
                ) {
                    val userClient = client.User(UserToken(analyticsDataModel.userToken))
                    val eventName = EventName(analyticsDataModel.eventName)
                    val indexName = IndexName(analyticsDataModel.indexName)
                    val queryId = QueryID(analyticsDataModel.queryID)
                    val objectId = ObjectID(analyticsDataModel.objectId)
                    // Sends a conversion for exactly one object, tied to the search that produced
                    // the query ID.
                    userClient.convertedObjectIDsAfterSearch(
                        indexName,
                        eventName,
                        queryId,
                        listOf(objectId)
                    )
                }
            } catch (e: Exception) {
                // The failure is logged at debug level and dropped; nothing retries or reports it
                // further.
                Timber.d(e)
            }
        }
    }

    fun categoryViewed(analyticsDataModel: AnalyticsDataModel.ViewCategoryData) {
        coroutineScope.launch {
            try {
                // Filter events also need a non-empty filters list, so an empty list sends
                // nothing.
                if (analyticsDataModel.indexName.isNotEmpty() && analyticsDataModel.eventName.isNotEmpty() &&
                    analyticsDataModel.filters.isNotEmpty()
                ) {
                    val userClient = client.User(UserToken(analyticsDataModel.userToken))
                    val eventName = EventName(analyticsDataModel.eventName)
                    val indexName = IndexName(analyticsDataModel.indexName)
                    val filters = analyticsDataModel.filters
                    // The filters list is passed as given, without copying or validation.
                    userClient.viewedFilters(indexName, eventName, filters)
                }
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    fun clickedAfterSearch(analyticsDataModel: AnalyticsDataModel.ClickedAfterSearchData) {
        coroutineScope.launch {
            try {
                if (analyticsDataModel.indexName.isNotEmpty() &&
                    analyticsDataModel.eventName.isNotEmpty()
                ) {
                    val userClient = client.User(UserToken(analyticsDataModel.userToken))
                    val eventName = EventName(analyticsDataModel.eventName)
                    val indexName = IndexName(analyticsDataModel.indexName)
                    val queryId = QueryID(analyticsDataModel.queryID)
                    val position = analyticsDataModel.position
                    val objectId = ObjectID(analyticsDataModel.objectId)
                    // The object and position lists are matched by index, so each one-element list
                    // pairs this object with its position.
                    userClient.clickedObjectIDsAfterSearch(
                        indexName,
                        eventName,
                        queryId,
                        listOf(objectId),
                        listOf(position)
                    )
                }
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    fun filterClicked(analyticsDataModel: AnalyticsDataModel.FilterClickedData) {
        coroutineScope.launch {
            try {
                // This uses the same guard as categoryViewed; only the Insights call differs, a
                // filter click instead of a filter view.
                if (analyticsDataModel.indexName.isNotEmpty() && analyticsDataModel.eventName.isNotEmpty() &&
                    analyticsDataModel.filters.isNotEmpty()
                ) {
                    val userClient = client.User(UserToken(analyticsDataModel.userToken))
                    val eventName = EventName(analyticsDataModel.eventName)
                    val indexName = IndexName(analyticsDataModel.indexName)
                    val filters = analyticsDataModel.filters
                    userClient.clickedFilters(indexName, eventName, filters)
                }
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
