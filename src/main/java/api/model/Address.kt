/*
 * Holds an address string with an optional note and an optional label.
 */
package api.model

data class Address(
    val address: String,
    val note: String?,
    val addressLabel: String?
)
