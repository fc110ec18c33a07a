package app.benefits

/**
 * preferred_method may be null; addresses is non-null but may be empty.
 */
data class DeliveryMethodResponse(
    val addresses: List<Address2>,
    val preferred_method: PreferredMethodResponse?
)
