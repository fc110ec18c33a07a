/*
 * Builds a GMTDate by reading a Calendar's fields. fromMillis uses a fresh GMT calendar with the
 * root locale, so the fields are GMT whatever the device zone.
 */
package time

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

internal val GMT_ZONE = TimeZone.getTimeZone("GMT")

fun Calendar.toGmtDate(timestamp: Long?): GMTDate {
    // A null timestamp keeps the calendar's current time, which for fromMillis is when the
    // calendar was created.
    if (timestamp != null) {
        timeInMillis = timestamp
    }

    val seconds = get(Calendar.SECOND)
    val minutes = get(Calendar.MINUTE)
    val hours = get(Calendar.HOUR_OF_DAY)
    // Calendar numbers Sunday 1 to Saturday 7; (d + 5) % 7 puts Monday at 0, e.g. Monday 2 → 0 and
    // Sunday 1 → 6.
    val dayOfWeek = WeekDay.fromIndex((get(Calendar.DAY_OF_WEEK) + 7 - 2) % 7)
    val dayOfMonth = get(Calendar.DAY_OF_MONTH)
    val dayOfYear = get(Calendar.DAY_OF_YEAR)
    // Calendar.MONTH is zero-based, January being 0.
    val month = Month.fromIndex(get(Calendar.MONTH))
    val year = get(Calendar.YEAR)

    return GMTDate(seconds, minutes, hours, dayOfWeek, dayOfMonth, dayOfYear, month, year, timeInMillis)
}

fun fromMillis(millis: Long? = null): GMTDate {
    val calendar = Calendar.getInstance(GMT_ZONE, Locale.ROOT)
    return calendar.toGmtDate(millis)
}
