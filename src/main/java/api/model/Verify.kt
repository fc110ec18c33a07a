/*
 * Carries a verification reply made of a message and a status.
 */
package api.model

data class Verify(
    val message: String,
    val status: String
)
