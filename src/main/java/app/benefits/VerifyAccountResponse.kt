/*
 * Gson model of a reply with a status and a message, plus two optional tokens read from "token"
 * and "access_token".
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class VerifyAccountResponse(
    @SerializedName("status")
    val status: String,

    @SerializedName("message")
    val message: String,

    @SerializedName("token")
    val token: String? = null,

    @SerializedName("access_token")
    val accessToken: String? = null
)
