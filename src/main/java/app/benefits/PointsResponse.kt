/*
 * Gson model of a points balance with result and expiring strings.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class PointsResponse(
    @SerializedName("points")
    val points: Int,
    @SerializedName("result")
    val result: String,
    @SerializedName("expiring")
    val expiring: String
)
