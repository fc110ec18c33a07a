/*
 * Gson model of a reply that holds a result string and a nested error with a code and a message.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class ResetRewardResponse(
    @SerializedName("result")
    val result: String,

    @SerializedName("error")
    val error: Error
){
    data class Error(
        @SerializedName("code")
        val code: String,
        @SerializedName("message")
        val message: String,
    )
}
