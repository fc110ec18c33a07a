/*
 * Gives the twelve months in calendar order, each with a three-letter label, and looks one up by a
 * zero-based index.
 */
package time

/**
 * label is the short display name, such as "Jan".
 */
enum class Month(val label: String) {
    JANUARY("Jan"),
    FEBRUARY("Feb"),
    MARCH("Mar"),
    APRIL("Apr"),
    MAY("May"),
    JUNE("Jun"),
    JULY("Jul"),
    AUGUST("Aug"),
    SEPTEMBER("Sep"),
    OCTOBER("Oct"),
    NOVEMBER("Nov"),
    DECEMBER("Dec");

    /**
     * Lookup relies on declaration order. Example: fromIndex(2) is MARCH, labelled "Mar".
     */
    companion object {
        /**
         * Index 0 is JANUARY, as Calendar.MONTH counts; indexes outside 0..11 throw.
         */
        internal fun fromIndex(index: Int) = values()[index]
    }
}
