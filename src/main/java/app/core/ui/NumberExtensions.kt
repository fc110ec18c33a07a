/*
 * Null-safe and flag conversions for numeric values.
 */
package app.core.ui

/**
 * A server flag sent as a number: only 1 is true.
 */
fun Int.toBoolean(): Boolean = this == 1

/**
 * A missing number counts as 0.
 */
fun Int?.orZero(): Int = this ?: 0

/**
 * Same result as orZero, for a nullable Int.
 */
fun Int?.toIntOrZero(): Int = this ?: 0

fun Double?.toDoubleOrZero(): Double = this ?: 0.0
