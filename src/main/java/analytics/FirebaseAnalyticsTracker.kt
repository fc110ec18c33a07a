/*
 * Turns a tracking event into one Firebase event by reading the params object's fields through
 * reflection.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs analytics to Firebase: the event type's key is the event name, and the event's own
 * text, number and yes/no fields are its parameters.
 **/
class FirebaseAnalyticsTracker(
    private val firebaseAnalytics: FirebaseAnalytics
) : AnalyticsEngine {

    override fun track(trackingEvent: TrackingEvent?) {
        if (trackingEvent == null) return
        val bundle = Bundle()
        // Walks the params class and then each superclass until none is left, so inherited fields
        // count too. Static fields are skipped, and private ones are opened for reading.
        trackingEvent.params?.let { params ->
            generateSequence<Class<*>>(params.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }.filterNot { java.lang.reflect.Modifier.isStatic(it.modifiers) }.forEach { field ->
                field.isAccessible = true
                // Ints and Floats are widened to Long and Double, and Booleans go as the text
                // "true" or "false". Nulls and other types, such as lists or objects, are left
                // out.
                when (val value = field.get(params)) {
                    is String -> bundle.putString(field.name, value)
                    is Int -> bundle.putLong(field.name, value.toLong())
                    is Long -> bundle.putLong(field.name, value)
                    is Double -> bundle.putDouble(field.name, value)
                    is Float -> bundle.putDouble(field.name, value.toDouble())
                    is Boolean -> bundle.putString(field.name, value.toString())
                }
            }
        }
        firebaseAnalytics.logEvent(trackingEvent.type.key, bundle)
    }
}
