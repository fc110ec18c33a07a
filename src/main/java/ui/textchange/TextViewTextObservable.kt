package ui.textchange

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import zl.p_2

internal class TextViewTextObservable constructor(
        private val view: TextView
) : ba.a_2<CharSequence>() {
    // Attaches a text watcher that forwards the text to the observer.
    public override fun X(observer: p_2<in CharSequence>) {
        val listener = TextViewTextObserver(view, observer)

        // Given to the observer before the view gets the watcher, so no text event can precede it.
        observer.b(listener)

        view.addTextChangedListener(listener)
    }

    // The view's current text.
    override fun W(): CharSequence {
        // Returns the view's text object as is, matching the s values that edits emit later.
        return view.text
    }

    class TextViewTextObserver(
            private val view: TextView,
            private val observer: p_2<in CharSequence>
    ) : am.a_2(), TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Emits only while not yet disposed.
            if (!a()) {
                // Only s is passed on; the edit's start, before and count are dropped.
                observer.a(s)
            }
        }

        // Stops listening once disposed.
        override fun b() {
            view.removeTextChangedListener(this)
        }

        override fun afterTextChanged(s: Editable) {
            // No-op.
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // No-op.
        }
    }
}
