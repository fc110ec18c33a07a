/*
 * Stateless callback that passes every Throwable it receives to logError.
 */
package app.erx.map

import app.core.ui.logError

private object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        logError(t)
    }
}
