/*
 * Collects the inputs a store-selection flow needs (device location, place search and details,
 * geocoded addresses, the address book, the nearest delivery store, pickup stores and time slots)
 * and exposes each result through a read-only LiveData backed by a private MutableLiveData. The
 * caller first sets the public properties, such as placeId, address, countryCode, latitude,
 * longitude, searchHits, selectedDay and isDelivery, and then calls a fetch method that reads
 * them. Each repository call is an Rx chain that posts an idle state on subscribe, runs on the io
 * scheduler, delivers on the main thread and is added to compositeDisposable. That disposable is
 * disposed in onCleared. Failures become "networkError" when the exception message is exactly
 * "Network is not available", and "generalError" otherwise.
 */
package app.store

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.location.LocationRequest
import com.huawei.hms.location.LocationAvailability
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationResult
import com.jalnonix.main.data.model.AlgoliaHit
import com.jalnonix.main.data.model.Stores
import com.jalnonix.main.data.remote.response.AvailableDays
import api.model.CheckoutAddresses
import api.model.Places
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import app.analytics2.AnalyticsEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.benefits.GoogleGeocode
import app.benefits.PlaceDetails
import location.LocationProvider
import timber.log.Timber
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess
import app.common.result.ResultWrapper

/**
 * The repository supplies every network result, and locationProvider serves only requestLocation.
 * All tracking calls go through analyticsLayer.
 */
class StoreLocatorViewModel(private val locationProvider: LocationProvider, private val erxMapRepository: StoreRepository, private val analyticsLayer: AnalyticsTracker) : ViewModel() {
    /**
     * Every Rx subscription in this class is added here. Once onCleared disposes it, RxJava
     * disposes any later addition at once, so a fetch made after clearing never delivers.
     */
    val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Two sources feed this live data: the Huawei callback built in createLocationCallback and the
     * stream in requestLocation.
     */
    private val locationData: MutableLiveData<ResultWrapper<Location>> = MutableLiveData<ResultWrapper<Location>>()
    private val placeSearchData: MutableLiveData<ResultWrapper<Places>> = MutableLiveData<ResultWrapper<Places>>()
    private val placeInfoData: MutableLiveData<ResultWrapper<PlaceDetails>> = MutableLiveData<ResultWrapper<PlaceDetails>>()
    private val geocodeData: MutableLiveData<ResultWrapper<GoogleGeocode>> = MutableLiveData<ResultWrapper<GoogleGeocode>>()
    private val addressBookData : MutableLiveData<ResultWrapper<List<CheckoutAddresses>>> = MutableLiveData<ResultWrapper<List<CheckoutAddresses>>>()
    private val nearestHomeDeliveryStoreData: MutableLiveData<ResultWrapper<Stores>> = MutableLiveData<ResultWrapper<Stores>>()
    private val pickUpStoreData: MutableLiveData<ResultWrapper<List<Stores>>> = MutableLiveData<ResultWrapper<List<Stores>>>()
    private val timeSlotsData: MutableLiveData<ResultWrapper<List<AvailableDays>>> = MutableLiveData<ResultWrapper<List<AvailableDays>>>()

    /**
     * fetchPlaceInfo sends this as it stands.
     */
    var placeId = ""
    /**
     * geocodeAddress does nothing while this is empty.
     */
    var address = ""
    /**
     * searchPlaces sends this with every query.
     */
    var countryCode = ""
    /**
     * fetchPickUpStores sends this list along with the coordinates.
     */
    var searchHits: MutableList<AlgoliaHit.Hit> = mutableListOf()
    /**
     * findNearestStore and fetchPickUpStores treat the point (0.0, 0.0) as unset. They run when
     * either value is nonzero, so (0.0, 31.2) still triggers a request.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Zero means no day is chosen, and fetchStoreTimeSlots skips the request. A value of 3 is sent
     * as the string "3".
     */
    var selectedDay = 0
    /**
     * reset does not clear this, so the delivery choice carries over to the next screen.
     */
    var isDelivery = false

    val locationLiveData: LiveData<ResultWrapper<Location>>
        get() = locationData

    val placeSearchLiveData: LiveData<ResultWrapper<Places>>
        get() = placeSearchData

    val placeInfoLiveData: LiveData<ResultWrapper<PlaceDetails>>
        get() = placeInfoData

    val geocodeLiveData: LiveData<ResultWrapper<GoogleGeocode>>
        get() = geocodeData

    val addressLiveData: LiveData<ResultWrapper<List<CheckoutAddresses>>>
        get() = addressBookData

    val nearestHomeDeliveryStoreLiveData: LiveData<ResultWrapper<Stores>>
        get() = nearestHomeDeliveryStoreData

    val pickUpStoreLiveData: LiveData<ResultWrapper<List<Stores>>>
        get() = pickUpStoreData

    val timeSlotsLiveData: LiveData<ResultWrapper<List<AvailableDays>>>
        get() = timeSlotsData

    /**
     * Built lazily by createLocationCallback and then reused. It stays null until a Huawei request
     * is made.
     */
    var locationCallback: LocationCallback? = null

    /**
     * Forgets what the previous map screen asked for, so a new one starts from no place, address
     * or point. The last results stay in the live data.
     */
    fun reset() {
        // isDelivery and locationCallback are not touched here.
        placeId = ""
        address = ""
        countryCode = ""
        searchHits = mutableListOf()
        latitude = 0.0
        longitude = 0.0
        selectedDay = 0
    }

    /**
     * The null check makes repeated calls reuse one callback object instead of replacing it.
     */
    fun createLocationCallback() {
        if (locationCallback == null) {
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult?) {
                    locationResult?.let {
                        // Each fix in a batch is posted in order. An empty batch posts
                        // "noDataError", and a null result posts nothing.
                        if (it.locations.isNotEmpty()) {
                            for (location in it.locations) {
                                locationData.postSuccess(location)
                                Timber.i("onLocationResult location[Longitude,Latitude,Accuracy]:${location.longitude} , ${location.latitude} , ${location.accuracy}")
                            }
                        } else {
                            locationData.postError("noDataError")
                        }
                    }
                }

                // Availability changes are only logged and never reach the live data.
                override fun onLocationAvailability(locationAvailability: LocationAvailability?) {
                    locationAvailability?.let {
                        Timber.i("onLocationAvailability isLocationAvailable:${it.isLocationAvailable}")
                    }
                }
            }
        }
    }

    /**
     * Huawei fixes arrive through the callback of createLocationCallback, which posts them to
     * locationLiveData. Callers hold location permission.
     */
    @SuppressLint("MissingPermission")
    fun requestHuaweiLocationUpdates(context: Context, locationRequest: com.huawei.hms.location.LocationRequest) {
        // This must run first, or a null callback would be handed to the Huawei client. Fixes are
        // delivered on the main looper.
        createLocationCallback()
        com.huawei.hms.location.LocationServices.getFusedLocationProviderClient(context)
            .requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    @SuppressLint("MissingPermission")
    fun requestLocation(locationRequest: LocationRequest) {
        // There is no subscribeOn or observeOn here, so emissions arrive on whatever thread the
        // provider's stream uses. A null fix posts "noDataError", and an error posts
        // "generalError".
        locationProvider
            .observeLocation(locationRequest)
            .subscribe(
                {
                    if (it != null) {
                        locationData.postSuccess(it)
                    } else {
                        locationData.postError("noDataError")
                    }
                },
                {
                    locationData.postError("generalError")
                    logError(it)
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * The query goes with the countryCode property, which limits the predictions to that country.
     */
    fun searchPlaces(query: String) {
        // The idle post on subscribe lets observers show loading. If the response carries a null
        // value, nothing further is posted and the live data stays idle.
        erxMapRepository
            .searchPlaces(query, countryCode)
            .doOnSubscribe { placeSearchData.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> response.value?.let { placeSearchData.postSuccess(it) } },
                {
                    // The comparison is exact and null-tolerant, so a null message or any other
                    // wording falls through to "generalError".
                    if (it.message.equals("Network is not available")) placeSearchData.postError("networkError") else placeSearchData.postError("generalError")
                    logError(it)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * City and district default to empty strings when detection has not resolved them.
     */
    fun trackLocationDetection(funnelName: String, stepNumber: String, status: String, city: String = "", district: String = "") {
        analyticsLayer.track(TrackingEvent(AnalyticsEvent.LocationDetectionEvent(funnelName, stepNumber, status, city, district), TrackingEventType.STEP_OPTION_LOCATION_DETECTION, ScreenTracker))
    }

    fun trackDeliveryMethod(funnelName: String, stepNumber: String, deliveryMethod: String) {
        analyticsLayer.track(TrackingEvent(AnalyticsEvent.DeliveryMethodEvent(funnelName, stepNumber, deliveryMethod), TrackingEventType.STEP_OPTION_DELIVERY_METHOD, ScreenTracker))
    }

    /**
     * Sends no payload. Only the GLOBAL_VARIABLES event type is recorded.
     */
    fun trackGlobalVariables() {
        analyticsLayer.track(TrackingEvent(AnalyticsEvent.EmptyEvent, TrackingEventType.GLOBAL_VARIABLES, ScreenTracker))
    }

    fun trackOrderSuccess(
        funnelName: String,
        stepNumber: String,
        orderNumber: String,
        deliveryMethod: String,
        paymentType: String?
    ) {
        // paymentType may be null and is passed through to the event unchanged.
        analyticsLayer.track(
            TrackingEvent(
                AnalyticsEvent.OrderSuccessEvent(
                    funnelName,
                    stepNumber,
                    orderNumber,
                    deliveryMethod,
                    paymentType
                ),
                TrackingEventType.ORDER_SUCCESS,
                ScreenTracker
            )
        )
    }

    /**
     * Uses the current placeId. The result follows the same idle, success and error pattern as
     * searchPlaces.
     */
    fun fetchPlaceInfo() {
        erxMapRepository
            .fetchPlaceInfo(placeId)
            .doOnSubscribe { placeInfoData.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> response.value?.let { placeInfoData.postSuccess(it) } },
                {
                    if (it.message.equals("Network is not available")) placeInfoData.postError("networkError") else placeInfoData.postError("generalError")
                    logError(it)
                }
            ).addTo(compositeDisposable)
    }

    fun geocodeAddress() {
        // When address is empty, nothing is posted, so geocodeLiveData keeps its previous value.
        if (address.isNotEmpty()) {
            erxMapRepository
                .fetchAddressLocation(address)
                .doOnSubscribe { geocodeData.postIdle() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> response.value?.let { geocodeData.postSuccess(it) } },
                    {
                        if (it.message.equals("Network is not available")) geocodeData.postError("networkError") else geocodeData.postError("generalError")
                        logError(it)
                    }
                ).addTo(compositeDisposable)
        }
    }

    /**
     * Takes no input from the view model's properties. It reloads the full address book on each
     * call.
     */
    fun loadAddressBook() {
        erxMapRepository
            .fetchAddressBooks()
            .doOnSubscribe { addressBookData.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> response.value?.let { addressBookData.postSuccess(it) } },
                {
                    if (it.message.equals("Network is not available")) addressBookData.postError("networkError") else addressBookData.postError("generalError")
                    logError(it)
                }
            ).addTo(compositeDisposable)
    }

    fun findNearestStore() {
        // With no point set, no request is made and the previous store result stays in the live
        // data.
        if (latitude != 0.0 || longitude != 0.0) {
            erxMapRepository
                .fetchNearestHomeDeliveryStore(latitude, longitude)
                .doOnSubscribe { nearestHomeDeliveryStoreData.postIdle() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> response.value?.let { nearestHomeDeliveryStoreData.postSuccess(it) } },
                    {
                        if (it.message.equals("Network is not available")) nearestHomeDeliveryStoreData.postError("networkError") else nearestHomeDeliveryStoreData.postError("generalError")
                        logError(it)
                    }
                ).addTo(compositeDisposable)
        }
    }

    fun fetchPickUpStores() {
        // The same unset-point rule as findNearestStore applies. searchHits goes along with the
        // coordinates.
        if (latitude != 0.0 || longitude != 0.0) {
            erxMapRepository
                .fetchPickUpStores(latitude, longitude, searchHits)
                .doOnSubscribe { pickUpStoreData.postIdle() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> response.value?.let { pickUpStoreData.postSuccess(it) } },
                    {
                        if (it.message.equals("Network is not available")) pickUpStoreData.postError("networkError") else pickUpStoreData.postError("generalError")
                        logError(it)
                    }
                ).addTo(compositeDisposable)
        }
    }

    fun fetchStoreTimeSlots() {
        // isDelivery is read at call time, so it must be set before this method is called.
        if (selectedDay != 0) {
            erxMapRepository
                .fetchStoreTimeSlots(selectedDay.toString(), isDelivery)
                .doOnSubscribe { timeSlotsData.postIdle() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> response.value?.let { timeSlotsData.postSuccess(it) } },
                    {
                        if (it.message.equals("Network is not available")) timeSlotsData.postError("networkError") else timeSlotsData.postError("generalError")
                        logError(it)
                    }
                ).addTo(compositeDisposable)
        }
    }

    /**
     * The check avoids disposing twice. Disposing cancels in-flight repository and location
     * subscriptions so they stop posting once the view model is cleared.
     */
    public override fun onCleared() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
