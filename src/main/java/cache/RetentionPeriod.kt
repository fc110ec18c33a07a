/*
 * Names the retention spans a cache configuration can be given.
 */
package cache

enum class RetentionPeriod {
    ONE_HOUR,
    ONE_DAY,
    ONE_WEEK,
    FOREVER
}
