/*
 * Gson-bound shipping preference: a method, a nested UserAddressBookResponse, an address id and a
 * store id, all nullable and null when their key is absent. Value equality, hashing and printing
 * cover all four fields.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

class PreferredMethodResponse {
    @SerializedName("preferred_shipping_method")
    var preferred_shipping_method: String? = null

    /**
     * Parsed as a nested object; equals, hashCode and toString here defer to
     * UserAddressBookResponse's own implementations of them.
     */
    @SerializedName("preferred_shipping_address")
    var preferred_shipping_address: UserAddressBookResponse? = null

    @SerializedName("preferred_shipping_address_id")
    var preferred_shipping_address_id: String? = null

    @SerializedName("preferred_store_id")
    var preferred_store_id: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreferredMethodResponse) return false
        // Fields are compared in declaration order with null-safe ==, and evaluation stops at the
        // first mismatch.
        return this.preferred_shipping_method == other.preferred_shipping_method &&
                this.preferred_shipping_address == other.preferred_shipping_address &&
                this.preferred_shipping_address_id == other.preferred_shipping_address_id &&
                this.preferred_store_id == other.preferred_store_id
    }

    override fun hashCode(): Int {
        // Each null field adds 0 before the next multiply by 31, so equal instances hash alike.
        var result = preferred_shipping_method?.hashCode() ?: 0
        result = 31 * result + (preferred_shipping_address?.hashCode() ?: 0)
        result = 31 * result + (preferred_shipping_address_id?.hashCode() ?: 0)
        result = 31 * result + (preferred_store_id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PreferredMethodResponse(preferred_shipping_method=$preferred_shipping_method, preferred_shipping_address=$preferred_shipping_address, preferred_shipping_address_id=$preferred_shipping_address_id, preferred_store_id=$preferred_store_id)"
    }
}
