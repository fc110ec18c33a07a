/*
 * Function object that passes each Throwable to the logError extension from app.core.ui.
 */
package com.jalnonix.main.presentation.ui.fragment.main.search

import app.core.ui.logError

internal object SearchErrorReporter : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.logError()
    }
}
