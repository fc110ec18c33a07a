package ui.textchange

import android.widget.TextView
import androidx.annotation.CheckResult

/**
 * Create an observable of the current text on a [TextView] using its
 * [TextWatcher].
 *
 * Example of use:
 *
 * ```
 * fun view(): TextView = ...
 * view.textChanges().subscribe { text ->
 *   // React to use input.
 * }
 * ```
 */
@CheckResult
fun TextView.textChanges(): ba.a_2<CharSequence> {
   // Emits only the text itself, dropping start, before and count of each edit.
   return TextViewTextObservable(this)
}
