/*
 * Reads a prefixed integer system property; a missing, non-numeric or forbidden value gives the
 * default.
 */
package app.system

internal fun getIntProperty(name: String, default: Int) =
    try {
        System.getProperty("io.ktor.utils.io.$name")?.toIntOrNull() ?: default
    } catch (cause: SecurityException) {
        default
    }
