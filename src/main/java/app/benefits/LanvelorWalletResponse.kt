/*
 * Holds wallet counts named count, active and expiring as plain integers.
 */
package app.benefits

data class LanvelorWalletResponse(
    val count: Int,
    val active: Int,
    val expiring: Int
)
