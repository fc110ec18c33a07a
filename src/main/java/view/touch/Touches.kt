package view.touch

import android.view.MotionEvent
import android.view.View
import androidx.annotation.CheckResult
import zl.k_2

/**
 * Create an observable of [MotionEvent]s for the given [View].
 *
 * @param handled A function that handles the [MotionEvent] and returns a boolean indicating
 *   whether the event was handled.
 * @return An observable of [MotionEvent]s for the given [View].
 */
@CheckResult
public fun View.touches(handled: (MotionEvent) -> Boolean): k_2<MotionEvent> {
    // Nothing is attached until subscription. Each subscription replaces whatever touch listener
    // the view already has.
    return TouchObservable(view = this, handled = handled)
}
