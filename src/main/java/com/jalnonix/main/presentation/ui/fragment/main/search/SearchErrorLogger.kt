/*
 * Function object that logs every Throwable it receives through Timber at debug priority.
 */
package com.jalnonix.main.presentation.ui.fragment.main.search

import timber.log.Timber

internal object SearchErrorLogger : Function1<Throwable, Unit> {
    fun logError(e: Throwable) {
        Timber.d(e)
    }

    override fun invoke(it: Throwable) { logError(it) }
}
