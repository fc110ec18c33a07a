/*
 * Holds the registration reply read by Gson. Every property defaults to an empty string, so a
 * missing key leaves an empty string rather than null, and the key txId fills textId.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class RegisterResponse(
    @SerializedName("action")
    val action: String = "",
    @SerializedName("txId")
    val textId: String = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("username")
    val username: String = "",
    @SerializedName("userId")
    val userId: String = ""
)
