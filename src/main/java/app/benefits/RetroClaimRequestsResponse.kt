/*
 * Gson model with current and history lists of one Request shape, whose fields, date included, all
 * arrive as strings.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class RetroClaimRequestsResponse(
    @SerializedName("current") val current: List<Request>,
    @SerializedName("history") val history: List<Request>
) {
    data class Request(
        @SerializedName("txn_no") val txn_no: String,
        @SerializedName("status") val status: String,
        @SerializedName("display_status") val display_status: String,
        @SerializedName("date") val date: String,
    )
}
