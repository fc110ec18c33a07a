/*
 * Forwards to View.setPadding, replacing all four sides at once.
 */
package helpers

import android.view.View

/** Small view helpers. */
object ViewHelper {

    /** Sets all four paddings of [view], in pixels. */
    fun setPadding(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        view.setPadding(left, top, right, bottom)
    }
}
