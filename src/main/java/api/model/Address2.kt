package api.model

/**
 * An address picked for delivery: its text, the note kept with it (the street) and its label.
 */
data class Address2(
    val address: String?,
    val note: String?,
    val addressLabel: String?
)
