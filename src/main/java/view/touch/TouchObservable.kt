/*
 * Turns a View's touch events into an observable. Subscribing installs a TouchListener on the
 * view. The listener passes each event through the handled predicate and forwards only accepted
 * events to the observer, and it replaces any touch listener already set.
 */
package view.touch

import android.view.MotionEvent
import android.view.View
import zl.k_2
import zl.p_2

/** An observable of [MotionEvent]s from a [View]. */
internal class TouchObservable(
    private val view: View, private val handled: (MotionEvent) -> Boolean
) : k_2<MotionEvent>() {
    override fun R(observer: p_2<in MotionEvent>) {
        // Only subscribes when called on the main thread.
        if (!ca.a_2.a(observer)) return
        val listener = TouchListener(view, handled, observer)
        observer.b(listener)
        view.setOnTouchListener(listener)
    }

    /** Listens for [MotionEvent]s on the given [View]. */
    internal class TouchListener(
        private val view: View,
        private val handled: (MotionEvent) -> Boolean,
        private val observer: p_2<in MotionEvent>
    ) : am.a_2(), View.OnTouchListener {
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            if (!a()) {
                try {
                    // Returning true consumes the event. When handled returns false or throws,
                    // false lets the view process the event further.
                    if (handled(motionEvent)) {
                        observer.a(motionEvent)
                        return true
                    }
                } catch (exception: Exception) {
                    observer.onError(exception)
                    dispose()
                }
            }
            return false
        }

        override fun b() {
            // Clears whatever touch listener the view holds at this point, even one set after this
            // listener.
            view.setOnTouchListener(null)
        }
    }
}
