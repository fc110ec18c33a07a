/*
 * Mutable holder of two non-null strings, status and message, with no other fields.
 */
package api.model

data class ResetPassword (
    var status:String,
    var message:String
)
