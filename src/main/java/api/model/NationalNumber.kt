package api.model

/**
 * A national id as sent or picked: its code (the saved id's key) and the number itself.
 */
data class NationalNumber(
    val nationalNumberCode: String,
    val nationalNumber: String
)
