/*
 * Debounces taps: a click within intervalMillis of the last accepted one is ignored, so a quick
 * double tap runs onSafeClick once.
 */
package app.common

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private val intervalMillis: Int = 1000, // default debounce = 1 sec
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) return
        // Only accepted clicks restart the window.
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
