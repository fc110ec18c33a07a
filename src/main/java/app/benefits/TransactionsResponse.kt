package app.benefits

import b4.c

/**
 * messages is nullable; when present, both message and code are non-null.
 */
data class TransactionsResponse(
    @c("result")
    val result: String?,
    @c("error")
    val messages: ErrorMessage?,
) {
    data class ErrorMessage(
        @c("message")
        val message: String,
        @c("code")
        val code: String
    )
}
