/*
 * Gson model of a result string with an optional error object.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class TransactionsResponse(
    @SerializedName("result")
    val result: String?,
    @SerializedName("error")
    val messages: ErrorMessage?,
) {
    /**
     * Filled from the JSON key error, with both message and code as strings.
     */
    data class ErrorMessage(
        @SerializedName("message")
        val message: String,
        @SerializedName("code")
        val code: String
    )
}
