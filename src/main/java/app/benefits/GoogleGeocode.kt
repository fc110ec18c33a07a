/*
 * Gson model of a geocoding reply. Each result pairs a geometry location with a list of address
 * components, and each component has a long name, a short name and type tags.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class GoogleGeocode(
    @SerializedName("results")
    val results: List<GeocodeResult>
) {
    data class GeocodeResult(
        @SerializedName("geometry")
        val geometry: Geometry,
        @SerializedName("address_components")
        val address_components: List<AddressComponent>
    )

    data class AddressComponent(
        @SerializedName("long_name")
        val long_name: String,
        @SerializedName("short_name")
        val short_name: String,
        @SerializedName("types")
        val types: List<String>
    )

    data class Geometry(
        @SerializedName("location")
        val location: Location2
    )

    /**
     * Maps the JSON keys lat and lng onto latitude and longitude.
     */
    data class Location2(
        @SerializedName("lat")
        val latitude: Double,
        @SerializedName("lng")
        val longitude: Double
    )
}
