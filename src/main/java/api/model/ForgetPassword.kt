/*
 * Read-only holder of four non-null strings: status, message, action and txId.
 */
package api.model

data class ForgetPassword(
    val status:String,
    val message: String,
    val action: String,
    val txId: String
)
