/*
 * Marker interface for events, extending EventBase and annotated for use on any thread.
 */
package events;

import androidx.annotation.AnyThread;

import eventcore.EventBase;

@AnyThread
public interface Event extends EventBase {
}
