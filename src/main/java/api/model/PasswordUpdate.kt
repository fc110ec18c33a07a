package api.model

/**
 * The answer to users/setpassword: status and message, and the action the server asks for next.
 */
data class PasswordUpdate(
    val status: String = "",
    val message: String = "",
    val action: String = ""
)
