package app.coroutines

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

@Volatile
private var choreographer: Choreographer? = null

/**
 * Main dispatcher that is scheduled onto [Looper.getMainLooper], or `null` if it could not be created.
 */
@JvmField
internal val MAIN: HandlerDispatcher? = try {
        // Async messages are not held back by sync barriers, so main-thread work is not delayed
        // behind them.
        HandlerContext(createHandler(Looper.getMainLooper(), true))
    } catch (e: Throwable) {
        // Any failure leaves MAIN null instead of failing initialisation of this file.
        null
    }

@VisibleForTesting
internal fun createHandler(looper: Looper, async: Boolean): Handler {
    if (!async) return Handler(looper)
    // From API 28, Handler.createAsync builds the async handler.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        return method.invoke(null, looper) as Handler
    } else {
        // Before API 28, use the constructor whose boolean argument sets async to true.
        try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType,
            )
            return constructor.newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            // Fallback to a handler with an ignored async flag
            return Handler(looper)
        }
    }
}
