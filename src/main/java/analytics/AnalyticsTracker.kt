package analytics

/**
 * Analytics abstraction
 **/
interface AnalyticsTracker {
    /**
     * Tracks an event based on the data passed as Any.
     * @param trackingEvent event holding the type of event and the params to log
     */
    fun track(trackingEvent: TrackingEvent)
}
