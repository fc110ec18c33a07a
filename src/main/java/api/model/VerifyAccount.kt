/*
 * Holds an account verification reply with status and message, where both tokens may be null.
 */
package api.model

data class VerifyAccount(
    val status: String,
    val message: String,
    val token: String?,
    val accessToken: String?
)
