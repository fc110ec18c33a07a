/*
 * Holds a mutable enabled flag; the context and retention period are accepted but not stored.
 */
package cache

import android.content.Context

class CacheConfig(
    context: Context,
    enabled: Boolean,
    retentionPeriod: RetentionPeriod,
) {
    var enabled : Boolean = enabled
        set(value) {
            field = value
        }
}
