package app.core.ui

import timber.log.Timber

/**
 * Logs at debug priority. This does nothing if no Timber tree is planted.
 */
fun Throwable.logError() { Timber.d(this) }
