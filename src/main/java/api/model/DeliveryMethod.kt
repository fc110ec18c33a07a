package api.model

import com.google.gson.annotations.SerializedName

/**
 * The delivery method the user picked on the home screen's delivery bar.
 */
class DeliveryMethod {

    /**
     * The address the method delivers to, as stored in the prefs: every field may be absent.
     * selectedAddress is the address text shown on the delivery bar.
     */
    data class UserAddressDetails(
        @SerializedName("entity_id") val entityId: String? = null,
        @SerializedName("city") val city: String? = null,
        @SerializedName("company") val company: String? = null,
        @SerializedName("firstname") val firstname: String? = null,
        @SerializedName("lastname") val lastname: String? = null,
        @SerializedName("region") val region: String? = null,
        @SerializedName("street") val street: String? = null,
        @SerializedName("telephone") val telephone: String? = null,
        @SerializedName("longitude") val longitude: String? = null,
        @SerializedName("latitude") val latitude: String? = null,
        @SerializedName("address_label") val addressLabel: String? = null,
        @SerializedName("country_id") val countryId: String? = null,
        @SerializedName("selected_address") val selectedAddress: String? = null,
        @SerializedName("store_id") val storeId: String? = null,
    ) {
        /** Marks the address picked in the address sheets. */
        var selected: Boolean = false
    }
}
