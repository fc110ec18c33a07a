/*
 * Three fixed transaction periods, each with a readable label string.
 */
package app.common

enum class TransactionPeriod(val label: String) {
    LAST14("last 14 days"),
    LAST30("last 30 days"),
    LAST90("last 90 days")
}
