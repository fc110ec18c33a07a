package ui.textchange

import android.widget.TextView
import androidx.annotation.CheckResult

/**
 * Create an observable of [events][TextViewBeforeTextChangeEvent] on a [TextView] using
 * its [TextWatcher].
 *
 * Example of use:
 *
 * ```
 * textView.beforeTextChangeEvents()
 *     .subscribe { event ->
 *               // Handle before text change event.
 *     }
 * ```
 */
@CheckResult
fun TextView.beforeTextChangeEvents(): ba.a_2<TextViewBeforeTextChangeEvent> {
  // Emits before each edit: count chars at start are about to be replaced by after new ones.
  return TextViewBeforeTextChangeObservable(this)
}
