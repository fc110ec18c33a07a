/*
 * Calendar fields of one instant in GMT plus the millisecond timestamp they came from; ordering
 * compares only that timestamp.
 */
package time

data class GMTDate(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: WeekDay,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: Month,
    val year: Int,
    val timestamp: Long
) : Comparable<GMTDate> {

    companion object {
        internal val EPOCH: GMTDate = fromMillis(0L)
    }

    override fun compareTo(other: GMTDate): Int {
        return this.timestamp.compareTo(other.timestamp)
    }
}
