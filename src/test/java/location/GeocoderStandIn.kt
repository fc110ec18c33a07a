/*
 * Answers reverse-geocoding calls under Robolectric by finding the seeded store closest to the
 * point and describing the point with that store's city and country. The store list is parsed from
 * the seed file once, on the first lookup, and every later call shares it.
 */
package location

import android.location.Address
import android.location.Geocoder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.server.LocalServer
import java.util.Locale

/**
 * A stand-in for the device's geocoder (android.location.Geocoder), whose lookup service a device
 * has and Robolectric does not: a shadow, named in robolectric.properties, that places each point
 * in the city and country of the seeded store nearest it (stubs/server/seed.json), as the server
 * stand-in's geocoding does. A stand-in, not a geocoder.
 */
@Implements(Geocoder::class)
class GeocoderStandIn {

    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        // Distance is the plain Euclidean one in degrees, not along the earth's surface: a store
        // 0.3 degrees north and 0.4 east of the point scores 0.5. With no seeded stores the lookup
        // returns an empty list.
        val store = stores.minByOrNull {
            Math.hypot(it.get("latitude").asDouble - latitude, it.get("longitude").asDouble - longitude)
        } ?: return emptyList()
        val city = store.get("city").asString
        val country = store.get("country").asString
        return listOf(Address(Locale.ENGLISH).apply {
            this.latitude = latitude
            this.longitude = longitude
            locality = city
            adminArea = city
            countryCode = country
            // The English display name of the store's region code, which also ends the address
            // line.
            countryName = Locale("", country).getDisplayCountry(Locale.ENGLISH)
            setAddressLine(0, "$city, $countryName")
        }).take(maxResults)
    }

    private companion object {
        val stores: List<JsonObject> by lazy {
            JsonParser.parseString(LocalServer.seedFile().readText()).asJsonObject
                .getAsJsonArray("stores").map { it.asJsonObject }
        }
    }
}
