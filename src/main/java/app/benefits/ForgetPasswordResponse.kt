/*
 * Gson-parsed reply carrying status, message, action and txId, all declared as non-null Strings.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class ForgetPasswordResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("txId")
    val txId: String
)
