/*
 * Days of the week in order from Monday; fromIndex maps 0 to MONDAY and throws outside 0–6.
 */
package time

enum class WeekDay(val label: String) {
    MONDAY("Mon"),
    TUESDAY("Tue"),
    WEDNESDAY("Wed"),
    THURSDAY("Thu"),
    FRIDAY("Fri"),
    SATURDAY("Sat"),
    SUNDAY("Sun");

    companion object {
        internal fun fromIndex(index: Int) = values()[index]
    }
}
