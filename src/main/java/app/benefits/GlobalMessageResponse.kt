/*
 * Gson-mapped wrapper for an optional messages block holding a status string and a list of
 * description lines.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class GlobalMessageResponse(
    @SerializedName("messages") val messages: Messages?,
) {
    data class Messages(
        @SerializedName("description") val description: List<String>,
        @SerializedName("status") val status: String,
    )
}
