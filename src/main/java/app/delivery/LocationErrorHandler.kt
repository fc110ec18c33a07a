/*
 * Error callback that passes each Throwable it receives to logError and does nothing else.
 */
package app.delivery

import app.core.ui.logError

private object LocationErrorHandler : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        it.logError()
    }
}
