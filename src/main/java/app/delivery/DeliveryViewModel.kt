/*
 * Runs the delivery screen's network calls (reverse geocoding, store lookup, the address book,
 * adding and updating a delivery method, and token creation) and publishes each result through
 * LiveData that the UI observes. Each request is an RxJava chain that does its work on the io
 * scheduler and delivers results on the main thread. Most chains post an idle state when they
 * subscribe and post the value on success. They map errors to the keys "networkError" or
 * "generalError" by exact message text, then log them. Every subscription goes into
 * compositeDisposable, which onCleared disposes.
 */
package app.delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import app.analytics.HomeSliderClickEvent
import app.analytics2.AnalyticsEvent
import app.analytics3.MainActivityRepository
import app.benefits.GoogleGeocode
import app.common.SingleEventLiveData
import app.common.result.ResultState
import app.common.result.ResultWrapper
import api.model.AddDeliveryMethod
import api.model.CheckoutAddresses
import api.model.ProfileUpdateRequest
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postIdle
import app.core.ui.postLoading
import app.core.ui.postSuccess
import location.LocationProvider

class DeliveryViewModel(
    private val locationProvider: LocationProvider,
    private val homeRepository: ErxMapRepository,
    private val mainActivityRepository: MainActivityRepository,
    private val analyticsLayer: AnalyticsTracker,
) : ViewModel() {

    /**
     * Only this ViewModel posts to the private holders. Each public property exposes the same
     * object typed as read-only LiveData.
     */
    private val addressBookEvent = SingleEventLiveData<ResultWrapper<List<CheckoutAddresses>>>()
    val addressBook: LiveData<ResultWrapper<List<CheckoutAddresses>>> = addressBookEvent

    private val deliveryMethodStatus = MutableLiveData<ResultWrapper<String>>()
    val deliveryMethodStatusLive: LiveData<ResultWrapper<String>> = deliveryMethodStatus
    /**
     * Filled by fetchStoreId with the store id that the repository resolves for a coordinate pair.
     */
    private val storeId = MutableLiveData<ResultWrapper<String>>()
    val storeIdLive: LiveData<ResultWrapper<String>> = storeId
    /**
     * Filled only by addDeliveryMethod.
     */
    private val deliveryMethods = MutableLiveData<ResultWrapper<List<ProfileUpdateRequest.UserAddress>>>()
    val deliveryMethodsLive: LiveData<ResultWrapper<List<ProfileUpdateRequest.UserAddress>>> = deliveryMethods
    private val geoAddress = MutableLiveData<ResultWrapper<GoogleGeocode>>()
    val geoAddressLive: LiveData<ResultWrapper<GoogleGeocode>> = geoAddress
    private val magentoToken = MutableLiveData<ResultWrapper<String>>()
    private val magentoRoomId = MutableLiveData<ResultWrapper<Long>>()
    val magentoTokenLive: LiveData<ResultWrapper<String>> = magentoToken
    /**
     * Every subscription below is added here. The field is public, so other code can also add
     * disposables that onCleared will dispose.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * addDeliveryMethod reads these address fields when it is called, so they must be filled in
     * before that call. Each starts as an empty string.
     */
    var selectedDeliveryAddress: String = ""
    var city: String = ""
    var street: String = ""
    var apartment: String = ""
    var addressLine2: String = ""
    var region: String = ""
    var postalCode: String = ""
    var countryId: String = ""


    /**
     * Reverse-geocodes the coordinate through homeRepository. A result whose value is null posts
     * nothing, so observers keep the idle state set at subscription.
     */
    fun fetchGeoAddress(latLng: LatLng) {
        homeRepository.getGeCodingAddress(latLng)
            .doOnSubscribe {
                // subscribeOn sits below doOnSubscribe in the chain, so this callback runs on the
                // io scheduler, and the state is posted rather than set directly.
                geoAddress.postIdle()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res ->
                    res.value?.let { geoAddress.postSuccess(it) }
                },
                { error ->
                    when (error.message) {
                        "Network is not available" -> geoAddress.postLoading("networkError")
                        else -> {
                            // The network key is chosen only on an exact match of the message
                            // text. Any other message, including a null one, lands here.
                            geoAddress.postLoading("generalError")
                        }
                    }
                    // The error is logged after the state is posted, in both branches.
                    error.logError()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Drops the geocoded address once the home screen has acted on it, leaving the idle state.
     */
    fun resetGeoAddress() {
        // This assigns value directly instead of posting, so LiveData requires the call to come
        // from the main thread.
        geoAddress.value = ResultWrapper(ResultState.Success)
    }

    /**
     * Builds one address from the arguments and the mutable fields above, then sends it. countryId
     * and region go in as they are, without newline flattening. Latitude and longitude arrive as
     * strings here, unlike fetchStoreId.
     */
    fun addDeliveryMethod(deliveryTypeId: String?, addressId: String?, firstName: String, lastName: String,
                           email: String, telephone: String, latitude: String, longitude: String, store_id: String) {

        // Newlines are flattened so every address field stays on a single line
        val addressBook = AddDeliveryMethod.AddressObj(
            id = deliveryTypeId,
            firstname = firstName,
            lastname = lastName,
            email = email,
            telephone = telephone,
            country_id = countryId,
            region = region,
            street = street.replace("\n", " "),
            further_instructions = apartment.replace("\n", " ").replace("null", " ") + " " + if (addressLine2.isEmpty()) {
                // The street is repeated when addressLine2 is empty. For example, apartment "Flat
                // 3" with street "Main St" gives "Flat 3 Main St", and with addressLine2 "Gate B"
                // it gives "Flat 3 Gate B".
                street.replace("\n", " ")
            } else {
                addressLine2.replace("\n", " ")
            },
            city = city.replace("\n", " "),
            latitude = latitude,
            longitude = longitude,
            // A null addressId is sent as an empty label, so the body never carries null for it.
            address_label = addressId ?: "",
            store_id = store_id
        )

        // The request body wraps exactly one address.
        val body = AddDeliveryMethod(
            address = addressBook
        )

        // deliveryMethods moves to idle when the request is subscribed, before any response
        // arrives.
        homeRepository.addDeliveryMethod(body)
            .doOnSubscribe {
                deliveryMethods.postIdle()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res ->
                    if (res.state == ResultState.Failure) {
                        res.value?.let {
                            deliveryMethods.postSuccess(it)
                        }
                    } else {
                        deliveryMethods.postLoading("generalError")
                    }
                },
                { error ->
                    when (error.message) {
                        "Network is not available" -> deliveryMethods.postLoading("networkError")
                        else -> deliveryMethods.postLoading("generalError")
                    }
                    // Both error keys are posted before the log call, as in the other requests.
                    error.logError()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Loads the saved addresses into addressBookEvent. It uses the same idle, success and error
     * steps as fetchGeoAddress, except for how a missing value is handled.
     */
    fun loadAddressBook() {
        homeRepository.loadAddressBookList().doOnSubscribe {
            addressBookEvent.postIdle()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res ->
                    res.value?.let {
                        // A non-null list is posted even when it is empty, so observers must
                        // handle an empty address book as a success.
                        addressBookEvent.postSuccess(it)
                    } ?: run {
                        addressBookEvent.postLoading(res.message)
                    }
                },
                { error ->
                    when (error.message) {
                        "Network is not available" -> addressBookEvent.postLoading("networkError")
                        else -> addressBookEvent.postLoading("generalError")
                    }
                    error.logError()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Resolves the store for the given coordinates. The id itself is posted, and observers read it
     * from storeIdLive.
     */
    fun fetchStoreId(lat: Double, lng: Double) {
        homeRepository.getStoreID(lat, lng)
            .doOnSubscribe {
                storeId.postIdle()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res ->
                    res.value?.let {
                        // As in loadAddressBook, a missing value forwards res.message rather than
                        // a fixed key.
                        storeId.postSuccess(it)
                    } ?: storeId.postLoading(res.message)
                },
                { error ->
                    when (error.message) {
                        "Network is not available" -> storeId.postLoading("networkError")
                        else -> {
                            storeId.postLoading("generalError")
                        }
                    }
                    error.logError()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Passes the method, the home delivery method id and the store id to the repository without
     * changes.
     */
    fun updateDeliveryMethod(deliveryMethod: String, homeDeliveryMethodID: String, storeID: String) {
        homeRepository.updateDeliveryMethod(deliveryMethod, homeDeliveryMethodID, storeID)
            .doOnSubscribe {
                // Observers of deliveryMethodStatusLive see idle while the update is in flight.
                deliveryMethodStatus.postIdle()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res ->
                    if (res.state == ResultState.Failure) {
                        deliveryMethodStatus.postSuccess("")
                    } else if (res.state == ResultState.Loading) {
                        deliveryMethodStatus.postLoading("generalError")
                    }
                },
                { error ->
                    when (error.message) {
                        "Network is not available" -> deliveryMethodStatus.postLoading("networkError")
                        else -> {
                            deliveryMethodStatus.postLoading("generalError")
                        }
                    }
                    error.logError()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * This chain has no doOnSubscribe step, so no idle state is posted. Errors are only logged, so
     * after a failure magentoTokenLive keeps whatever it held before.
     */
    fun createMagentoToken() {
        mainActivityRepository.createMagentoToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res ->
                    res.value?.let {
                        magentoToken.postSuccess(it)
                    }
                },
                Throwable::logError
            )
            .addTo(compositeDisposable)
    }

    /**
     * Same flow as createMagentoToken: only a non-null value is posted, and errors are just
     * logged.
     */
    fun createMagentoRoomId() {
        mainActivityRepository.createMagentoRoomId()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res ->
                    res.value?.let {
                        magentoRoomId.postSuccess(it)
                    }
                },
                Throwable::logError
            )
            .addTo(compositeDisposable)
    }

    /**
     * Sends a promotion-view analytics event synchronously, with no Rx chain. It copies the five
     * slider fields into a ViewPromotionEvent tagged VIEW_PROMOTION with ScreenTracker as its
     * context.
     */
    fun trackPromotionView(item: HomeSliderClickEvent) {
        analyticsLayer.track(
            TrackingEvent(
                params = AnalyticsEvent.ViewPromotionEvent(
                    promotionId = item.promotionId,
                    promotionName = item.promotionName,
                    creativeName = item.creativeName,
                    creativeSlot = item.creativeSlot,
                    locationId = item.locationId,
                ),
                type = TrackingEventType.VIEW_PROMOTION,
                context = ScreenTracker
            )
        )
    }

    /**
     * Disposing here cancels requests still running, so no callback posts to LiveData after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        if (!compositeDisposable.isDisposed) {
            // After dispose, the composite disposes any disposable added to it at once, so a late
            // fetch call starts nothing lasting.
            compositeDisposable.dispose()
        }
    }
}
