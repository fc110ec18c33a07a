/*
 * Message and status pair, both mutable and both defaulting to empty strings.
 */
package api.model

data class UpdatePassword(
    var message: String = "",
    var status: String = "")
