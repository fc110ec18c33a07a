/*
 * Routes each tracking event to engines by type. Click, cart, wishlist and filter events go to
 * every registered engine, category views go only to ALGOLIA, and all other types go only to
 * GOOGLE. Every event is logged first.
 */
package analytics

import timber.log.Timber

/**
 * Tracks using two engines: Google & Algolia...
 **/
class MultiEngineTracker(
    private val analyticsEngines: Map<AnalyticsEngineType, AnalyticsEngine>
) : AnalyticsTracker {

    override fun track(trackingEvent: TrackingEvent) {
        Timber.d(
            "Tracking events: %s: %s",
            trackingEvent.type,
            trackingEvent.params.toString()
        )
        when (trackingEvent.type) {

            TrackingEventType.CLICK_EVENT,
            TrackingEventType.ADD_TO_CART,
            TrackingEventType.ADD_TO_WISHLIST,
            TrackingEventType.FILTER_CLICKED -> {
                analyticsEngines.forEach {
                    it.value.track(trackingEvent)
                }
            }

            TrackingEventType.VIEW_CATEGORY -> {
                // If the map has no ALGOLIA entry, this call does nothing; the GOOGLE branch below
                // works the same way.
                analyticsEngines[AnalyticsEngineType.ALGOLIA]?.track(trackingEvent)
            }
            else -> {
                analyticsEngines[AnalyticsEngineType.GOOGLE]?.track(trackingEvent)
            }
        }
    }
}
