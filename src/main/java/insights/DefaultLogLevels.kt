/*
 * Supplies the default log level, which is always the None constant.
 */
package insights

import u0.a_2

internal object DefaultLogLevels {
    private val defaultLogLevel: a_2 = a_2.None

    fun getDefaultLogLevel(): a_2 = defaultLogLevel
}
