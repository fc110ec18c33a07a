package app.core.ui

import timber.log.Timber

/**
 * Logs at debug priority. This does nothing if no Timber tree is planted.
 */
fun Throwable.logError() { Timber.d(this) }

/**
 * The same log for callers that pass the throwable; a null throwable logs nothing.
 */
@JvmName("logErrorOf")
fun logError(throwable: Throwable?) { throwable?.logError() }
