/*
 * Holds the current screen name as one process-wide mutable value, null until it is set.
 */
package analytics

object ScreenTracker {
    var screen: String? = null
}
