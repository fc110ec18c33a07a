/*
 * Converts an optional color string to an Android color int, yielding null for null, blank or
 * unparseable input.
 */
package app.common

import android.graphics.Color
import timber.log.Timber

fun parseColor(colorString: String?): Int? {
    if (colorString.isNullOrBlank().not()) {
        return try {
            Color.parseColor(colorString)
        } catch (t: Throwable) {
            Timber.e(t, "Timber error title => Unknown Color")
            null
        }
    }
    return null
}
