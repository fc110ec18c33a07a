/*
 * Gson-parsed points figures; only expiringIn needs a renamed JSON key.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class LanvelorPointsDataResponse(
    val points: Int,
    val expiring: Int,
    @field:SerializedName("expiring_in")
    val expiringIn: String
)
