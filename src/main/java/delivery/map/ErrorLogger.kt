/*
 * Forwards every Throwable it receives to logError as a reusable function object.
 */
package delivery.map

import app.core.ui.logError

internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        logError(e)
    }
}
