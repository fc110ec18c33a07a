/*
 * Defines the JSON body of a profile update as Gson-mapped classes. The outer object holds a list
 * of addresses under user_address and a shipping-preference object under preferred_method. Each
 * field's JSON key comes from its @SerializedName, so Kotlin names can change while the string
 * keys stay fixed. Every nested field defaults to null, and a default Gson instance leaves null
 * fields out of its output, so unset fields produce no keys. UserAddressDetails keeps its data
 * private, exposes it through getter functions, and adds a selection flag.
 */
package api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both properties are non-null and have no defaults, so Kotlin callers must pass an address list
 * and a PreferredMethod. An empty list still serializes as "user_address":[].
 */
class ProfileUpdateRequest(
    @SerializedName("user_address")
    val userAddress: List<UserAddressDetails>,
    @SerializedName("preferred_method")
    val preferredMethod: PreferredMethod,
) {

    /**
     * Gson reads private fields by reflection, so default_shipping and the other private values
     * are serialized even though other Kotlin code cannot read them. Example:
     * PreferredMethod(preferred_store_id = "5") with a default Gson instance yields
     * {"preferred_store_id":"5"}, because every other value is null and omitted.
     */
    data class PreferredMethod(
        @SerializedName("default_shipping")
        private val default_shipping: String? = null,
        @SerializedName("preferred_shipping_method")
        val preferred_shipping_method: String? = null,
        @SerializedName("preferred_shipping_address")
        val preferred_shipping_address: UserAddressDetails? = null,
        @SerializedName("preferred_shipping_address_id")
        private val preferred_shipping_address_id: String? = null,
        @SerializedName("preferred_store_details")
        private val preferred_store_details: StoreDetails? = null,
        @SerializedName("preferred_store_id")
        val preferred_store_id: String? = null,
    )

    /**
     * Store record nested under preferred_store_details. All thirty fields are private nullable
     * strings, including coordinates, flags and timestamps, so values pass through as text with no
     * parsing. No accessor is declared, so other Kotlin code can only build, compare or print an
     * instance.
     */
    data class StoreDetails(
        @SerializedName("longitude")
        private val longitude: String? = null,
        @SerializedName("latitude")
        private val latitude: String? = null,
        @SerializedName("region")
        private val region: String? = null,
        @SerializedName("city")
        private val city: String? = null,
        @SerializedName("country_id")
        private val country_id: String? = null,
        @SerializedName("telephone")
        private val telephone: String? = null,
        @SerializedName("shop_description")
        private val shop_description: String? = null,
        @SerializedName("order")
        private val order: String? = null,
        @SerializedName("updated_time")
        private val updated_time: String? = null,
        @SerializedName("can_collect")
        private val can_collect: String? = null,
        @SerializedName("created_time")
        private val created_time: String? = null,
        @SerializedName("other_opentimes_info")
        private val other_opentimes_info: String? = null,
        @SerializedName("country_name")
        private val country_name: String? = null,
        @SerializedName("identifier")
        private val identifier: String? = null,
        @SerializedName("street1")
        private val street1: String? = null,
        @SerializedName("region_id")
        private val region_id: String? = null,
        @SerializedName("fax")
        private val fax: String? = null,
        @SerializedName("status")
        private val status: String? = null,
        @SerializedName("shop_type")
        private val shop_type: String? = null,
        @SerializedName("postcode")
        private val postcode: String? = null,
        @SerializedName("street")
        private val street: String? = null,
        @SerializedName("shop_email")
        private val shop_email: String? = null,
        @SerializedName("stores")
        private val stores: String? = null,
        @SerializedName("shop_name")
        private val shop_name: String? = null,
        @SerializedName("district_id")
        private val district_id: String? = null,
        @SerializedName("shop_image")
        private val shop_image: String? = null,
        @SerializedName("store_id")
        private val store_id: String? = null,
        @SerializedName("shop_id")
        private val shop_id: String? = null,
        @SerializedName("google_maps_url")
        private val google_maps_url: String? = null,
        @SerializedName("is_scan_go")
        private val is_scan_go: String? = null,
    )

    /**
     * Flat address shape whose fields are mostly public vals, unlike UserAddressDetails. Only
     * country_id and email are private, so outside Kotlin code cannot read those two, while Gson
     * still writes them.
     */
    data class UserAddress(
        @SerializedName("entity_id")
        val entity_id: String? = null,
        @SerializedName("city")
        val city: String? = null,
        @SerializedName("region")
        val region: String? = null,
        @SerializedName("street")
        val street: String? = null,
        @SerializedName("longitude")
        val longitude: String? = null,
        @SerializedName("latitude")
        val latitude: String? = null,
        @SerializedName("country_id")
        private val country_id: String? = null,
        @SerializedName("store_id")
        val store_id: String? = null,
        @SerializedName("company")
        val company: String? = null,
        @SerializedName("firstname")
        val firstname: String? = null,
        @SerializedName("lastname")
        val lastname: String? = null,
        @SerializedName("email")
        private val email: String? = null,
        @SerializedName("telephone")
        val telephone: String? = null,
        @SerializedName("address_label")
        val address_label: String? = null,
    )


    data class UserAddressDetails(
        @SerializedName("entity_id")
        private val entity_id: String? = null,
        @SerializedName("city")
        private val city: String? = null,
        @SerializedName("company")
        private val company: String? = null,
        @SerializedName("firstname")
        private val firstname: String? = null,
        @SerializedName("lastname")
        private val lastname: String? = null,
        @SerializedName("region")
        private val region : String? = null,
        @SerializedName("street")
        private val street: String? = null,
        @SerializedName("telephone")
        private val telephone: String? = null,
        @SerializedName("longitude")
        private val longitude: String? = null,
        @SerializedName("latitude")
        private val latitude: String? = null,
        @SerializedName("address_label")
        private val address_label: String? = null,
        @SerializedName("country_id")
        private val country_id: String? = null,
        @SerializedName("store_id")
        private val store_id: String? = null,
        @Expose
        var isSelected: Boolean = false,
    ) {
        // The getters are plain functions, so callers write getEntityId() rather than a property.
        // Kotlin generates no JVM getter for a private val, so these names do not clash with the
        // fields.
        fun getEntityId(): String?{
            return entity_id
        }
        fun getCityValue(): String?{
            return city
        }
        fun getCompanyName(): String?{
            return company
        }
        fun getFirstnameValue(): String?{
            return firstname
        }
        fun getLastnameValue(): String?{
            return lastname
        }
        fun getRegionValue(): String?{
            return region
        }
        fun getStreetValue(): String?{
            return street
        }
        fun getLongitudeValue(): String?{
            return longitude
        }
        fun getLatitudeValue(): String?{
            return latitude
        }
        fun getTelephoneValue(): String?{
            return telephone
        }
        fun getAddressLabel(): String?{
            return address_label
        }
        // country_id and store_id can be read here, whereas StoreDetails exposes neither, so code
        // that needs a store id reads it from an address or from
        // PreferredMethod.preferred_store_id.
        fun getCountryId(): String?{
            return country_id
        }
        fun getStoreId(): String?{
            return store_id
        }
    }
}
