/*
 * Gson-bound error body: status, message, action and error code, each an empty string when absent.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

class ErrorResponse(
    @SerializedName("status")
    val status: String = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("action")
    val action: String = "",
    @SerializedName("errorCode")
    val errorCode: String = ""
)
