/*
 * Wraps the store, pickup, delivery-slot, address-book and Google Places/Geocoding endpoints
 * behind one repository. Each public fetch method builds its request parameters, calls one of the
 * four injected APIs, passes each emitted response through validator.handleResponse and then
 * through a per-endpoint mapper lambda that turns the wrapped value into domain models. ERX calls
 * authenticate with the bearer ID token and Magento calls with the bearer Magento token. Place
 * calls carry the Maps key and the application's session token instead.
 */
package app.store

import android.app.Application
import app.network.headers.TokenStorage
import app.network.headers.AuthHeaders.tokenHeaders
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.data.EncryptedKeys
import com.jalnonix.main.data.model.AlgoliaHit
import com.jalnonix.main.data.model.Stores
import com.jalnonix.main.data.remote.api.ErxApi
import com.jalnonix.main.data.remote.api.MagentoApi
import com.jalnonix.main.data.remote.api.LanvelorApi
import com.jalnonix.main.data.remote.api.PlacesApi
import com.jalnonix.main.data.remote.response.AvailableDays
import api.model.CheckoutAddresses
import api.model.Places
import app.common.LocaleHelper
import app.benefits.ApiResponse
import app.benefits.DatesResponse
import app.benefits.DeliveryMethodResponse
import app.benefits.GoogleGeocode
import app.benefits.PlaceDetails
import app.benefits.GooglePlacesResponse
import app.benefits.StoresResponse
import app.benefits.toAvailableDays
import app.benefits.toDomainResponse
import app.benefits.toPlacesEntity
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.auth.validation.LoginResponseHandler

class StoreRepository(
    private val magentoApi: MagentoApi,
    private val placesApi: PlacesApi,
    private val lanvelorApi: LanvelorApi,
    private val erxApi: ErxApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val application: Application
) {
    /**
     * Builds the query map shared by the pickup and home-delivery store lookups. For example, lat
     * 24.7 and lng 46.6 in a pickup request with one hit of sku "A1" and quantity 2 give lang,
     * lat="24.7", lng="46.6" and items[A1]="2". Hits that share a SKU overwrite each other's
     * quantity.
     */
    private fun nearbyStoreParams(
        lat: Double,
        lng: Double,
        isDeliveryPickUp: Boolean = false,
        products: List<AlgoliaHit.Hit>?
    ): Map<String, String> {
        val fields = mutableMapOf<String, String>()
        fields["lang"] = LocaleHelper.getLanguage(application)
        // Double.toString is used as is, so very small coordinates would be sent in exponent form
        // such as 1.0E-5.
        fields["lat"] = lat.toString()
        fields["lng"] = lng.toString()
        // Ordered quantities per SKU are only sent for pickup requests.
        if (products != null && isDeliveryPickUp) {
            products.forEach {
                fields["items[${it.sku}]"] = it.productsBuyQuantity.toString()
            }
        }
        return fields
    }

    /**
     * Converts each StoresResponse in the envelope's data with toStore. A null data field gives a
     * null list, not an empty one.
     */
    private val pickUpStoresMapper: (ResultWrapper<ApiResponse<List<StoresResponse>>>) -> ResultWrapper<List<Stores>> =
        { state ->
            when (val result = state.value) {
                null -> ResultWrapper(ResultState.Loading, message = "generalError")
                else -> ResultWrapper(ResultState.Failure, result.data?.map { it.toStore() })
            }
        }

    /**
     * Passes true for isDeliveryPickUp, so the per-SKU items entries are added whenever products
     * is not null.
     */
    fun fetchPickUpStores(
        lat: Double,
        lng: Double,
        products: List<AlgoliaHit.Hit>?
    ) = erxApi.loadPickUpStores(
        tokenManager.getBearerIdToken(),
        nearbyStoreParams(lat, lng, true, products)
    ).map { validator.handleResponse(it) }.map(pickUpStoresMapper)

    /**
     * The cast throws ClassCastException if the injected Application is not a JalnonixApplication.
     * The same cast appears in the geocode and prediction builders.
     */
    private fun placeInfoParams(placeId: String) = mapOf(
        "placeid" to placeId,
        "key" to EncryptedKeys.getGoogleMapsKey(),
        "sessiontoken" to (application as JalnonixApplication).getSessionToken()
    )

    private fun geocodeParams(address: String) = mapOf(
        "language" to LocaleHelper.getLanguage(application), "address" to address,
        "key" to EncryptedKeys.getGoogleMapsKey(),
        "sessiontoken" to (application as JalnonixApplication).getSessionToken()
    )

    /**
     * The country is sent as a Places components filter, so "sa" becomes "country:sa".
     */
    private fun placePredictionParams(input: String, country: String) = mapOf(
        "input" to input,
        "key" to EncryptedKeys.getGoogleMapsKey(),
        "language" to LocaleHelper.getLanguage(application),
        "components" to "country:$country",
        "sessiontoken" to (application as JalnonixApplication).getSessionToken()
    )

    /**
     * Unlike the ERX mappers, this one reads no data envelope: it converts the whole Google
     * response with toPlacesEntity.
     */
    private val placesMapper: (ResultWrapper<GooglePlacesResponse>) -> ResultWrapper<Places> =
        { state ->
            when (val result = state.value) {
                null -> ResultWrapper(ResultState.Loading, message = "generalError")
                else -> ResultWrapper(ResultState.Failure, result.toPlacesEntity())
            }
        }

    private val placeInfoMapper: (ResultWrapper<PlaceDetails>) -> ResultWrapper<PlaceDetails> =
        { state ->
            when (val result = state.value) {
                null -> ResultWrapper(ResultState.Loading, message = "generalError")
                else -> ResultWrapper(ResultState.Failure, result)
            }
        }

    /**
     * Single-store version of the pickup mapper. A null data field gives a null Stores value.
     */
    private val nearestStoreMapper: (ResultWrapper<ApiResponse<StoresResponse>>) -> ResultWrapper<Stores> =
        { state ->
            when (val result = state.value) {
                null -> ResultWrapper(ResultState.Loading, message = "generalError")
                else -> ResultWrapper(ResultState.Failure, result.data?.toStore())
            }
        }

    /**
     * Takes the default isDeliveryPickUp of false and a null product list, so only lang, lat and
     * lng are sent.
     */
    fun fetchNearestHomeDeliveryStore(lat: Double, lng: Double) = erxApi.loadNearestStoreForHomeDelivery(
        tokenManager.getBearerIdToken(),
        nearbyStoreParams(lat, lng, products = null)
    ).map { validator.handleResponse(it) }.map(nearestStoreMapper)

    /**
     * The id is sent as the placeid parameter together with the Maps key and the current session
     * token.
     */
    fun fetchPlaceInfo(id: String) =
        placesApi.loadPlaceInfo(placeInfoParams(id)).map { validator.handleResponse(it) }.map(placeInfoMapper)

    fun searchPlaces(query: String, country: String) =
        placesApi.loadPlaces(placePredictionParams(query, country)).map { validator.handleResponse(it) }
            .map(placesMapper)

    private val addressLocationMapper: (ResultWrapper<GoogleGeocode>) -> ResultWrapper<GoogleGeocode> =
        { state ->
            when (val result = state.value) {
                null -> ResultWrapper(ResultState.Loading, message = "generalError")
                else -> ResultWrapper(ResultState.Failure, result)
            }
        }

    /**
     * Geocodes a free-text address with the same key and session token as the place lookups, in
     * the app's current language.
     */
    fun fetchAddressLocation(address: String) =
        placesApi.loadAddressBookLocation(geocodeParams(address)).map { validator.handleResponse(it) }
            .map(addressLocationMapper)

    private val addressBooksMapper: (ResultWrapper<List<DeliveryMethodResponse>>) -> ResultWrapper<List<CheckoutAddresses>> =
        { state ->
            when (val result = state.value) {
                null -> ResultWrapper(ResultState.Loading, message = "generalError")
                else -> ResultWrapper(ResultState.Failure, result.map {
                    it.toDomainResponse()
                })
            }
        }

    /**
     * This is the only call here that uses the Magento token rather than the ID token. The
     * language goes into the headers built by tokenHeaders.
     */
    fun fetchAddressBooks() =
        magentoApi.getUsersAddressBooksDetails(
            tokenHeaders(
                tokenManager.getBearerMagentoToken(),
                LocaleHelper.getLanguage(application)
            )
        ).map { validator.handleResponse(it) }.map(addressBooksMapper)

    /**
     * Converts each DatesResponse in the envelope's data with toAvailableDays. A null data field
     * gives a null list.
     */
    private val timeSlotsMapper: (ResultWrapper<ApiResponse<List<DatesResponse>>>) -> ResultWrapper<List<AvailableDays>> =
        { state ->
            when (val result = state.value) {
                null -> ResultWrapper(ResultState.Loading, message = "generalError")
                else -> ResultWrapper(
                    ResultState.Failure,
                    result.data?.map { it.toAvailableDays() })
            }
        }


    /**
     * The language is read twice: once for tokenHeaders and once as its own argument to
     * loadStoresTimeSlot. Both reads come from LocaleHelper on the same application.
     */
    fun fetchStoreTimeSlots(id: String, isDeliveryPickUp:Boolean) = erxApi.loadStoresTimeSlot(
        tokenHeaders(tokenManager.getBearerIdToken(), LocaleHelper.getLanguage(application)),
        id,
        LocaleHelper.getLanguage(application),
        isDeliveryPickUp
    ).map { validator.handleResponse(it) }.map(timeSlotsMapper)
}
