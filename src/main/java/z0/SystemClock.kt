/*
 * Gives the current wall-clock time in milliseconds since the Unix epoch.
 */
package z0

object SystemClock {
    fun now(): Long = System.currentTimeMillis()
}
