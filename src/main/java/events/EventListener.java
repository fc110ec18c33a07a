/*
 * Callback that receives events from any thread; the event passed may be null.
 */
package events;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;

@AnyThread
public interface EventListener {
    void onEvent(@Nullable Event event);
}
