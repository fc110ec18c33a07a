/*
 * Holds a points balance, an expiring amount and its expiry as text.
 */
package api.model

data class LanvelorPointsData(
    val points: Int,
    val expiring: Int,
    val expiringIn: String
)
