/*
 * Holds a user's saved addresses and an optional preferred delivery method.
 */
package app.benefits

data class DeliveryMethodResponse(
    val addresses: List<UserAddressBookResponse>,
    val preferred_method: PreferredMethodResponse?
)
