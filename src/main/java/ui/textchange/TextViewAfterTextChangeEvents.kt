package ui.textchange

import android.widget.TextView
import androidx.annotation.CheckResult

/**
 * Create an observable of [events][TextViewAfterTextChangeEvent] on a [TextView] using
 * its [TextWatcher].
 *
 * *Warning:* Values emitted by this observable are mutable and owned by the [TextView]. Store them
 * at your own peril!
 *
 * Example of use:
 *
 * ```
 * textView.afterTextChangeEvents()
 *     .subscribe { event ->
 *               // Handle after text change event.
 *     }
 * ```
 */
@CheckResult
fun TextView.afterTextChangeEvents(): ba.a_2<TextViewAfterTextChangeEvent> {
  // Each call returns a new observable wrapping this view. No watcher is attached to the view
  // until that observable's X runs.
  return TextViewAfterTextChangeObservable(this)
}
