/*
 * Holds message, status, email, username and user id, all non-null strings.
 */
package api.model

data class UpdateProfileResponse(
    val message: String,
    val status: String,
    val email: String,
    val username: String,
    val userId: String
)
