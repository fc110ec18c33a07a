/*
 * Gson model of one store entry with its location, contact details, distance and per-item stock
 * availability.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * Every field except is_ez_pill is nullable, and distance is kept as a String, not a number; lat
 * and lng map to latitude and longitude.
 */
data class StoresResponse(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("reference")
    val reference: String?,

    @SerializedName("lat")
    val latitude: Double?,

    @SerializedName("lng")
    val longitude: Double?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("address_1")
    val address: String?,

    @SerializedName("address_2")
    val address_2: String?,

    @SerializedName("hours")
    val hours: String?,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("distance")
    val distance: String?,

    @SerializedName("item_availability")
    val itemAvailability: String?,

    @SerializedName("items")
    val items: List<Items>?,

    @SerializedName("is_ez_pill")
    val is_ez_pill: Boolean,
) {
    /**
     * Stock for one requested item: isAvailable is read from the server's is_available key and is
     * not computed here from requested and available.
     */
    data class Items(

        @SerializedName("reference")
        val reference: String,

        @SerializedName("requested")
        val requested: Int,

        @SerializedName("available")
        val available: Int,

        @SerializedName("is_available")
        val isAvailable: Boolean
    )
}
