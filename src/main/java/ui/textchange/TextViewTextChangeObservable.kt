package ui.textchange

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import zl.p_2

class TextViewTextChangeObservable constructor(
        private val view: TextView
) : ba.a_2<TextViewTextChangeEvent>() {

    // Attaches a text watcher that forwards events to the observer.
    override fun X(observer: p_2<in TextViewTextChangeEvent>) {
        val listener = TextViewTextChangeObserver(view, observer)
        // Given to the observer before the view gets the watcher, so no text event can precede it.
        observer.b(listener)
        view.addTextChangedListener(listener)
    }

    // The event for the view's current text.
    override fun W(): TextViewTextChangeEvent {
        // Zero start, before and count mark this as the current text, not an edit; e.g. text "ab"
        // gives (view, "ab", 0, 0, 0).
        return TextViewTextChangeEvent(view, view.text, 0, 0, 0)
    }

    class TextViewTextChangeObserver(
            private val view: TextView,
            private val observer: p_2<in TextViewTextChangeEvent>)
        : am.a_2(), TextWatcher {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Emits only while not yet disposed.
            if (!a()) {
                // before chars at start were replaced by count new ones; typing "c" after "ab"
                // gives start 2, before 0, count 1.
                observer.a(TextViewTextChangeEvent(view, s, start, before, count))
            }
        }

        // Stops listening once disposed.
        override fun b() {
            view.removeTextChangedListener(this)
        }

        override fun afterTextChanged(editable: Editable) {
            // No-op.
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // No-op.
        }
    }
}
