package yo

import bq.ContextMapStore
import po.ThreadStateElement
import app.coroutines2.AbstractElement
import app.coroutines2.Context

/**
 * Context element that installs [map] as the thread's context map while a coroutine runs
 * and puts the previous map back afterwards.
 *
 * @param map the map to install; defaults to a copy of the current thread's map.
 */
public class ThreadContextMap(
    public val map: Map<String, String>? = ContextMapStore.getCopy()
) : AbstractElement(Key), ThreadStateElement<Map<String, String>?> {

    public companion object Key : Context.Key<ThreadContextMap>

    override fun updateThreadContext(context: Context): Map<String, String>? {
        /**
         * The snapshot is taken before installing, so the restore step puts the prior map back, or
         * clears it when the thread had none.
         */
        val oldState = ContextMapStore.getCopy()
        setThreadMap(map)
        return oldState
    }

    override fun restoreThreadContext(context: Context, oldState: Map<String, String>?) {
        setThreadMap(oldState)
    }

    fun setThreadMap(map: Map<String, String>?) {
        // A null map means the thread should have no context map, so it is cleared rather than
        // set.
        if (map == null) {
            ContextMapStore.clear()
        } else {
            ContextMapStore.set(map)
        }
    }
}
