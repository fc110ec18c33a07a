package analytics

/**
 * Analytics abstraction
 **/
interface AnalyticsEngine {
    /**
     * Tracks an event based on the data passed as Any. Casts internally
     * @param trackingEvent event holding the type of event and the params to log
     */
    fun track(trackingEvent: TrackingEvent?)
}
