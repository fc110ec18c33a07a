/*
 * Holds the member_count value nested as data in a groups count response.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class LanvelorGroupsCountDateResponse(
    @SerializedName("member_count") val memberCount: Int
)
