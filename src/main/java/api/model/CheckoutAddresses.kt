/*
 * Holds the checkout address list together with the stored delivery preference; UserAddressDetails
 * serves both as the list entries and as the preferred address.
 */
package api.model

/**
 * The user's address book for checkout and the delivery method the web store has on record.
 * Every address field may be missing.
 */
data class CheckoutAddresses(
    val userAddress: List<UserAddressDetails>,
    val preferredMethod: PreferredMethod
) {
    /**
     * All fields default to null, so any subset can be given.
     */
    data class UserAddressDetails(
        val entityId: String? = null,
        val city: String? = null,
        val company: String? = null,
        val firstname: String? = null,
        val lastname: String? = null,
        val region: String? = null,
        val street: String? = null,
        val telephone: String? = null,
        val longitude: String? = null,
        val latitude: String? = null,
        val addressLabel: String? = null,
        val storeId: String? = null,
        val countryId: String? = null
    ) {
        /**
         * Declared in the body, so it is left out of equals, hashCode, copy and toString, and a
         * copy starts unselected.
         */
        var isSelected: Boolean = false
    }

    /**
     * preferredShippingMethod is the web store's code, e.g. "bopis" for store pickup.
     */
    data class PreferredMethod(
        val preferredShippingMethod: String?,
        val preferredShippingAddress: UserAddressDetails?,
        val preferredShippingAddressId: String?,
        val preferredStoreId: String?
    )
}
