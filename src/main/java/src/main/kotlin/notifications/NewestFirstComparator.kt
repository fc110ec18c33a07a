package notifications

import api.model.Notification
import un.a_2

class NewestFirstComparator:Comparator<Notification> {
    override fun compare(p0: Notification, p1: Notification): Int {
        // The arguments are passed swapped, p1 before p0, relative to compare's own order.
        return a_2.a(p1.timestamp,p0.timestamp)
    }
}
