/*
 * Wraps a single AddressObj under the field address, with every address value, coordinates
 * included, held as a string.
 */
package api.model

data class AddDeliveryMethod(
    val address: AddressObj
) {
    /**
     * id is the only nullable field; every other field must be given.
     */
    data class AddressObj(
        val id: String?,
        val firstname: String,
        val lastname: String,
        val email: String,
        val telephone: String,
        val country_id: String,
        val region: String,
        val street: String,
        val city: String,
        val further_instructions: String,
        val latitude: String,
        val longitude: String,
        val address_label: String,
        val store_id: String
    )
}
