/*
 * Error callback that hands each Throwable it receives to logError, with no other handling.
 */
package app.delivery

import app.core.ui.logError

private object LocationErrorHandler2 : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        it.logError()
    }
}
