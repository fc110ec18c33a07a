package app.insights

import app.request.QueryRequest
import com.algolia.search.model.insights.InsightsEvent

/**
 * An interface for the insights operations.
 */
interface EventSender {

    /**
     * Send an insights event.
     *
     * @param event: Insights event to be sent.
     */
    public suspend fun sendEvent(
        event: InsightsEvent,
        queryRequest: QueryRequest? = null
    )
}
