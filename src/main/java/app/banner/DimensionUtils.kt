/*
 * Converts dp to pixels.
 */
package app.banner

import android.content.Context
import kotlin.math.roundToInt

/**
 * Converts dp values to pixels with the display density of [context].
 */
object DimensionUtils {
    /**
     * Rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, which gives 26 px.
     */
    fun dpToPx(dp: Int, context: Context): Int =
        (dp * context.resources.displayMetrics.density).roundToInt()
}

fun Int.dpToPx(context: Context): Int = DimensionUtils.dpToPx(this, context)
