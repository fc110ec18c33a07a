/*
 * Attaches a watcher that reports only the final text after each edit, ignoring the before and
 * during callbacks. Each call adds another watcher, and none is ever removed, so binding a field
 * twice runs both callbacks.
 */
package text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Hands the text of a field to a callback each time it changes, for the search and entry fields
 * of the picker sheets.
 */
object TextWatcherBinder {

    /** Calls [onChange] with the whole text after every edit. */
    fun bindTextWatcher(editText: EditText, onChange: (CharSequence) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            // The before and during callbacks are not needed, since only the final text is
            // reported.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is reported as an empty text.
                onChange(s ?: "")
            }
        })
    }

    /** Same as [bindTextWatcher], for the fields that only react to the new text. */
    fun onTextChanged(editText: EditText, onChange: (CharSequence) -> Unit) = bindTextWatcher(editText, onChange)
}
