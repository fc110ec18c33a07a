/*
 * Gson model of a place details reply. Every field is nullable, so a missing key gives null
 * instead of an error.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * The maps service's details of one place: its name, address and position.
 */
data class PlaceDetails(
    @SerializedName("result") val result: Result?,
    @SerializedName("status") val status: String?
) {
    /**
     * geometry uses GoogleGeocode.Geometry's shape.
     */
    data class Result(
        @SerializedName("place_id") val placeId: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("formatted_address") val formattedAddress: String?,
        @SerializedName("geometry") val geometry: GoogleGeocode.Geometry?
    )
}
