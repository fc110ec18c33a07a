/*
 * Exposes one feature switch whose function returns false on every call.
 */
package app.core.ui

fun isFeatureEnabled(): Boolean = false
