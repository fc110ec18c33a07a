package api.model

/**
 * The reply to a profile update.
 */
data class UpdateProfile(
    val message: String,
    val status: String,
    val email: String,
    val username: String,
    val userId: String
)
