package ui.textchange

import android.widget.TextView
import androidx.annotation.CheckResult

/**
 * Create an observable of [events][TextViewTextChangeEvent] on a [TextView] using its
 * [TextWatcher].
 *
 * Example of use:
 *
 * ```
 * textView.textChangeEvents()
 *     .subscribe { event ->
 *               // Handle text change event.
 *     }
 * ```
 */
@CheckResult
fun TextView.textChangeEvents(): ba.a_2<TextViewTextChangeEvent> {
  // Each event means before old chars at start were replaced by count new ones.
  return TextViewTextChangeObservable(this)
}
