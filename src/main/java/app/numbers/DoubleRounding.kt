/*
 * Rounds via US-locale formatting and parsing back, e.g. 3.14159.round(2) gives 3.14.
 */
package app.numbers

import java.util.Locale

fun Double.round(decimals: Int): Double {
    return String.format(Locale.US, "%." + decimals + "f", this).toDouble()
}
