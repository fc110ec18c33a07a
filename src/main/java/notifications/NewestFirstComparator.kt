/*
 * Orders notifications by timestamp, largest first, by comparing the second argument against the
 * first.
 */
package notifications

import api.model.Notification
import kotlin.comparisons.compareValues

class NewestFirstComparator:Comparator<Notification> {
    override fun compare(p0: Notification, p1: Notification): Int {
        // Example: timestamps 5 and 9 give compareValues(9, 5) > 0, so the notification with 5
        // sorts after the one with 9.
        return compareValues(p1.timestamp,p0.timestamp)
    }
}
