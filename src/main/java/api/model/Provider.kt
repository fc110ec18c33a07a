package api.model

/**
 * The id of a record the server deleted.
 */
data class Provider(
    val id: Int
)
