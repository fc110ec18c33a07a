/*
 * Pairs a required message string with a required status string.
 */
package api.model

data class ActivateAccount(
    val message: String,
    val status: String
)
