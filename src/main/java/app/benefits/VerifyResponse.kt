/*
 * Gson model of a verification reply holding a status and a message.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class VerifyResponse(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String
)
