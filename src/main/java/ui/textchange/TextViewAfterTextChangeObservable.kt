/*
 * Turns a TextView's after-text-change callbacks into TextViewAfterTextChangeEvent values. X
 * creates one watcher per observer, hands it to the observer, then registers it on the view. Each
 * afterTextChanged wraps the view and its changed Editable into an event, and b() unregisters that
 * same watcher.
 */
package ui.textchange

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import zl.p_2

class TextViewAfterTextChangeObservable constructor(
        private val view: TextView) : ba.a_2<TextViewAfterTextChangeEvent>() {

    // Attaches a text watcher that forwards events to the observer.
    override fun X(observer: p_2<in TextViewAfterTextChangeEvent>) {
        // Each subscription gets its own watcher, so each b() removes only its own listener.
        val listener = TextViewAfterTextChangeObserver(view, observer)
        observer.b(listener)
        view.addTextChangedListener(listener)
    }

    // The event for the view's current editable text.
    override fun W(): TextViewAfterTextChangeEvent {
        // editableText is null when the view's text isn't editable, which is why the event's
        // editable field is nullable.
        return TextViewAfterTextChangeEvent(view, view.editableText)
    }

    class TextViewAfterTextChangeObserver(
            private val view: TextView,
            private val observer: p_2<in TextViewAfterTextChangeEvent>
    ) : am.a_2(), TextWatcher {

        // Stops listening once disposed.
        override fun b() {
            view.removeTextChangedListener(this)
        }

        override fun afterTextChanged(s: Editable) {
            observer.a(TextViewAfterTextChangeEvent(view, s))
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            // No-op.
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            // No-op.
        }
    }
}
