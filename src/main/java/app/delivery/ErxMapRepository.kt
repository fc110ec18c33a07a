/*
 * Wraps the remote calls behind delivery setup: finding the nearest collecting store for a
 * position, loading the address book, adding or updating a delivery method, and reverse-geocoding
 * a map point. Each call builds its headers from stored tokens and the app language, then maps the
 * Single's response into a ResultWrapper. A response is either wrapped with its converted value
 * or, when no value comes back, given the "generalError" message. The repository holds no state of
 * its own beyond its injected dependencies, and the two request builders are public helpers that
 * the calls use.
 */
package app.delivery

import android.app.Application
import api.model.AddDeliveryMethod
import api.model.DeliveryMethodUpdate
import api.model.CheckoutAddresses
import api.model.ProfileUpdateRequest
import api.model.SearchRequest
import app.auth.validation.LoginResponseHandler
import app.benefits.ErrorResponse
import app.benefits.GoogleGeocode
import app.benefits.toAddressModel
import app.benefits.toDomainResponse
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.data.EncryptedKeys
import com.jalnonix.main.data.remote.api.MagentoApi
import com.jalnonix.main.data.remote.api.PlacesApi
import io.reactivex.Single
class ErxMapRepository(
    private val magentoApi: MagentoApi,
    private val placesApi: PlacesApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val userManager: PrefsStore,
    private val application: Application,
    private val gson: Gson
) {
    /**
     * Sends only the bearer id token, with no language header, and reads the raw response itself
     * rather than passing it through the validator.
     */
    fun getStoreID(lat: Double, lng: Double): Single<ResultWrapper<String>> {
        val auth = tokenManager.getBearerIdToken()
        return magentoApi.loadNearestStoreForHomeDelivery(auth, buildNearestStoreRequest(lat, lng))
            .map { response ->
                if (response.body() != null) {
                    ResultWrapper(ResultState.Failure, response.body())
                } else {
                    //catch error
                    val error: ErrorResponse? = try {
                        // When there is no error body, or it is not valid ErrorResponse JSON, the
                        // catch or Gson leaves error null.
                        gson.fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    // Falls back to "generalError" when error is null or its message is null.
                    ResultWrapper(ResultState.Loading, message = error?.message ?: "generalError")
                }
            }
    }

    fun loadAddressBookList(): Single<ResultWrapper<List<CheckoutAddresses>>> {
        // Headers pair the Magento bearer token with the app's current language.
        val auth = AuthHeaders.tokenHeaders(tokenManager.getBearerMagentoToken(), LocaleHelper.getLanguage(application))

        return magentoApi.getUsersAddressBooksDetails(auth)
            .map { validator.handleResponse(it) }
            .map { response ->
                val addresses = response.value
                // After handleResponse, a null value is the only case that gets the generic
                // message; an empty list is still wrapped as a list.
                if (addresses != null) {
                    ResultWrapper(ResultState.Failure, addresses.map { item -> item.toDomainResponse() })
                } else {
                    ResultWrapper(ResultState.Loading, message = "generalError")
                }
            }
    }

    fun addDeliveryMethod(addAddressBody: AddDeliveryMethod): Single<ResultWrapper<List<ProfileUpdateRequest.UserAddress>>> {
        val auth = AuthHeaders.tokenHeaders(tokenManager.getBearerMagentoToken(), LocaleHelper.getLanguage(application))
        return magentoApi.addDeliveryMethod(auth, addAddressBody)
            .map { validator.handleResponse(it) }
            .map { response ->
                val methods = response.value
                if (methods != null) {
                    // Each returned method is converted with toAddressModel into a
                    // ProfileUpdateRequest.UserAddress, keeping order.
                    ResultWrapper(ResultState.Failure, methods.map { item -> item.toAddressModel() })
                } else {
                    ResultWrapper(ResultState.Loading, message = "generalError")
                }
            }
    }

    // Filters the nearest store by position, restricted to stores that can collect
    fun buildNearestStoreRequest(latitude: Double, longitude: Double): SearchRequest {
        val latitudeFilter = SearchRequest.SearchCriteria.FilterGroup.Filter2("latitude", latitude)
        val longitudeFilter = SearchRequest.SearchCriteria.FilterGroup.Filter2("longitude", longitude)
        // can_collect is sent as the number 1.0, alongside the two coordinates.
        val canCollectFilter = SearchRequest.SearchCriteria.FilterGroup.Filter2("can_collect", 1.0)
        // All three filters go into one filter group. For example, (25.2, 55.3) yields
        // latitude=25.2, longitude=55.3, can_collect=1.0.
        val filterGroup = SearchRequest.SearchCriteria.FilterGroup(listOf(latitudeFilter, longitudeFilter, canCollectFilter))
        val searchCriteria = SearchRequest.SearchCriteria(listOf(filterGroup))
        return SearchRequest(searchCriteria)
    }

    /**
     * The geocode result is passed through unchanged when present; only its absence is turned into
     * a message.
     */
    fun getGeCodingAddress(latlng: LatLng): Single<ResultWrapper<GoogleGeocode>> {
        return placesApi.getGeocoding(buildGeocodingParams(latlng))
            .map { validator.handleResponse(it) }
            .map { response ->
                if (response.value != null) {
                    ResultWrapper(ResultState.Failure, response.value)
                } else {
                    ResultWrapper(ResultState.Loading, message = "generalError")
                }
            }
    }

    fun buildGeocodingParams(
        latlngRequest: LatLng
    )
            : Map<String, String> {
        // LinkedHashMap keeps the parameters in insertion order: language, latlng, key,
        // sessiontoken.
        val params = LinkedHashMap<String, String>()
        params["language"] = LocaleHelper.getLanguage(application)
        // Uses Double.toString, so LatLng(25.2, 55.3) gives "25.2,55.3", but a value such as
        // 0.0001 is written as "1.0E-4".
        params["latlng"] = latlngRequest.latitude.toString() + "," + latlngRequest.longitude.toString()
        params["key"] = EncryptedKeys.getGoogleMapsKey()

        // Throws ClassCastException if the Application passed in is not a JalnonixApplication.
        params["sessiontoken"] = (application as JalnonixApplication).getSessionToken()
        return params
    }

    /**
     * storeID is sent as extendedStoreID, while HomeDeliveryMethodID fills both storeId and
     * storeName.
     */
    fun updateDeliveryMethod(deliveryMethod: String, HomeDeliveryMethodID: String, storeID: String): Single<ResultWrapper<String>> {
        val updateResponse = DeliveryMethodUpdate(
            customerData =
            DeliveryMethodUpdate.CustomerData(
                deliveryMethod = deliveryMethod,
                storeId = HomeDeliveryMethodID,
                storeName = HomeDeliveryMethodID,
                extendedStoreID = storeID
            )
        )

        return magentoApi.updateDeliveryMethod(
            AuthHeaders.tokenHeaders(
                tokenManager.getBearerMagentoToken(),
                LocaleHelper.getLanguage(application)
            ), updateResponse
        )
            .map { validator.handleResponse(it) }
            .map { response ->
                if (response.value != null) {
                    // A successful update carries no payload; only whether the validated value is
                    // non-null decides which wrapper is returned.
                    ResultWrapper<String>(ResultState.Failure)
                } else {
                    ResultWrapper<String>(ResultState.Loading, message = "generalError")
                }
            }
    }
}
