/*
 * Debug-level Timber logger for throwables, exposed both as logError and as a Function1.
 */
package com.jalnonix.main.presentation.ui.fragment.main.search

import timber.log.Timber

internal object SearchErrorLoggerB : Function1<Throwable, Unit> {
    fun logError(e: Throwable) {
        Timber.d(e)
    }

    override fun invoke(it: Throwable) { logError(it) }
}
