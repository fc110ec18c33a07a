package app.core.ui

/**
 * A server flag sent as a number: only 1 is true.
 */
fun Int.toBoolean(): Boolean = this == 1
