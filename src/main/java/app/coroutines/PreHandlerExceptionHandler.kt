/*
 * Forwards coroutine exceptions to the thread's uncaught exception pre-handler, which it finds by
 * reflection on Thread. The lookup result is cached in a volatile field. A failed lookup is cached
 * as null too, so reflection runs at most once per instance, apart from a possible race between
 * threads.
 */
package app.coroutines

import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Delivers an exception to the thread's uncaught exception pre-handler on Android API 26 and 27.
 */
internal class PreHandlerExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    // Holds `this` until the pre-handler method has been looked up
    @Volatile
    private var preHandler: Any? = this

    /**
     * `this` marks "not looked up yet". Any other value, including null after a failed lookup, is
     * returned as is. There is no lock, so two threads may both run the lookup, and each stores
     * what it found.
     */
    fun getPreHandler(): Method? {
        val preHandler = preHandler
        if (preHandler !== this) return preHandler as Method?
        var handler: Method? = null
        try {
            val m = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
            // Only a public static method is kept, because handleException invokes it with a null
            // receiver.
            val isPublicStatic = Modifier.isPublic(m.modifiers) && Modifier.isStatic(m.modifiers)
            if (isPublicStatic) handler = m
        } catch (ignored: Throwable) {
        }
        this.preHandler = handler
        return handler
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Outside API 26 and 27 this does nothing. The safe cast means a null or non-handler
        // result from the pre-handler getter also skips delivery.
        if (Build.VERSION.SDK_INT in 26..27) {
            (getPreHandler()?.invoke(null) as? Thread.UncaughtExceptionHandler)?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
