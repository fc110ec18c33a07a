/*
 * Holds the analytics payload, event type and screen tracker for one tracking event.
 */
package analytics

import app.analytics2.AnalyticsEvent

data class TrackingEvent(
    val params: AnalyticsEvent?,
    val type: TrackingEventType,
    val context: ScreenTracker
)
