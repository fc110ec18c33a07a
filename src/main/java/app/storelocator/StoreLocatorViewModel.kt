package app.storelocator

import android.annotation.SuppressLint
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import api.model.CheckoutAddresses
import api.model.Places
import app.analytics2.AnalyticsEvent
import app.benefits.GoogleGeocode
import app.benefits.PlaceDetails
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess
import app.store.StoreRepository
import com.google.android.gms.location.LocationRequest
import com.huawei.hms.location.LocationAvailability
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationResult
import com.jalnonix.main.data.model.AlgoliaHit
import com.jalnonix.main.data.model.Stores
import com.jalnonix.main.data.remote.response.AvailableDays
import io.reactivex.disposables.CompositeDisposable
import location.LocationProvider
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Holds the store locator screen's inputs as mutable fields that the screen sets before calling a
 * fetch method. Each fetch posts idle on subscribe, then success or an error key to its own
 * LiveData. Every subscription is collected in disposables so onCleared can stop them together.
 */
class StoreLocatorViewModel(
    private val locationProvider: LocationProvider,
    private val erxMapRepository: StoreRepository,
    private val analyticsLayer: AnalyticsTracker
) : ViewModel() {

    /**
     * Passed to fetchStoreTimeSlots as its pick-up flag, so it must be set before that call to
     * take effect.
     */
    var pickUpOnly = false
    /**
     * Created once by initLocationCallback and kept so later calls reuse the same instance instead
     * of building a new one.
     */
    private var locationCallback: LocationCallback? = null

    /**
     * fetchNearestStore and fetchPickUpStores send a request only when at least one coordinate is
     * non-zero. For example, (0.0, 31.2) still queries, while (0.0, 0.0) skips the request and
     * posts nothing.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    /**
     * Each mutable holder is written only inside this class, through postIdle, postSuccess or
     * postError. Observers get the read-only views declared below.
     */
    private val locationLiveData = MutableLiveData<ResultWrapper<Location>>()
    private val placesLiveData = MutableLiveData<ResultWrapper<Places>>()
    private val placeInfoLiveData = MutableLiveData<ResultWrapper<PlaceDetails>>()
    private val searchResultLiveData = MutableLiveData<ResultWrapper<GoogleGeocode>>()
    private val nearbyLocationsLiveData =
        MutableLiveData<ResultWrapper<List<CheckoutAddresses>>>()
    private val nearestStoreLiveData = MutableLiveData<ResultWrapper<Stores>>()
    private val pickUpStoresLiveData = MutableLiveData<ResultWrapper<List<Stores>>>()
    private val storeTimeSlotsLiveData = MutableLiveData<ResultWrapper<List<AvailableDays>>>()

    /**
     * Every subscription below is added here. After dispose, RxJava's CompositeDisposable disposes
     * anything added later right away.
     */
    val disposables = CompositeDisposable()

    /**
     * Each read-only property is the same object as its mutable holder, typed as LiveData so that
     * observers can read it but cannot post to it.
     */
    private val locationLiveDataPublic: LiveData<ResultWrapper<Location>> = locationLiveData
    private val placesLiveDataPublic: LiveData<ResultWrapper<Places>> = placesLiveData
    private val placeInfoLiveDataPublic: LiveData<ResultWrapper<PlaceDetails>> = placeInfoLiveData
    private val searchResultLiveDataPublic: LiveData<ResultWrapper<GoogleGeocode>> = searchResultLiveData
    private val nearbyLocationsLiveDataPublic: LiveData<ResultWrapper<List<CheckoutAddresses>>> =
        nearbyLocationsLiveData
    /**
     * These two views are public properties, while the others are reached through the getters
     * below.
     */
    val nearestStoreLiveDataPublic: LiveData<ResultWrapper<Stores>> = nearestStoreLiveData
    val storeTimeSlotsLiveDataPublic: LiveData<ResultWrapper<List<AvailableDays>>> =
        storeTimeSlotsLiveData
    private val pickUpStoresLiveDataPublic: LiveData<ResultWrapper<List<Stores>>> =
        pickUpStoresLiveData

    fun getPlacesLiveData(): LiveData<ResultWrapper<Places>> = placesLiveDataPublic
    fun getPlaceInfoLiveData(): LiveData<ResultWrapper<PlaceDetails>> = placeInfoLiveDataPublic
    fun getLocationLiveData(): LiveData<ResultWrapper<Location>> = locationLiveDataPublic
    fun getPickUpStoresLiveData(): LiveData<ResultWrapper<List<Stores>>> =
        pickUpStoresLiveDataPublic

    /**
     * Inputs for the fetches: searchQuery feeds searchPlaces, placeId feeds fetchPlaceInfo,
     * storeId feeds fetchStoreTimeSlots, and algoliaHits feeds fetchPickUpStores. Each is read
     * when its method is called.
     */
    var searchQuery: String = ""
    var placeId: String = ""
    private var searchTerm: String = ""
    var storeId: String = ""
    var algoliaHits: List<AlgoliaHit.Hit> = ArrayList()


    /**
     * The repository call runs on the io scheduler and results arrive on the main thread. A result
     * whose value is null is reported as generalError rather than success.
     */
    fun fetchNearestStore() {
        if (latitude != 0.0 || longitude != 0.0) {
            erxMapRepository.fetchNearestHomeDeliveryStore(latitude, longitude)
                .doOnSubscribe { nearestStoreLiveData.postIdle() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    result.value?.let {
                        nearestStoreLiveData.postSuccess(it)
                    } ?: nearestStoreLiveData.postError("generalError")

                }, { error ->
                    if (error.message == "Network is not available")
                        // Only an error whose message is exactly "Network is not available"
                        // becomes networkError. Any other message, including a null one, becomes
                        // generalError, and the throwable is logged in both cases.
                        nearestStoreLiveData.postError("networkError")
                    else {
                        nearestStoreLiveData.postError("generalError")
                    }
                    error.logError()
                }).addTo(disposables)
        }
    }

    /**
     * Same flow as fetchNearestStore, with algoliaHits also sent. A null result value posts
     * nothing, so observers keep the idle state set on subscribe.
     */
    fun fetchPickUpStores() {
        if (latitude != 0.0 || longitude != 0.0) {
            erxMapRepository.fetchPickUpStores(latitude, longitude, algoliaHits)
                .doOnSubscribe { pickUpStoresLiveData.postIdle() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    result.value?.let {
                        pickUpStoresLiveData.postSuccess(it)
                    }
                }, { error ->
                    if (error.message == "Network is not available")
                        pickUpStoresLiveData.postError("networkError")
                    else {
                        pickUpStoresLiveData.postError("generalError")
                    }
                    error.logError()
                }).addTo(disposables)
        }
    }

    /**
     * placeId is not checked, so whatever value is currently set, an empty one included, is sent
     * to the repository.
     */
    fun fetchPlaceInfo() {
        erxMapRepository.fetchPlaceInfo(placeId)
            .doOnSubscribe { placeInfoLiveData.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result.value?.let {
                    placeInfoLiveData.postSuccess(it)
                }
            }, { error ->
                if (error.message == "Network is not available")
                    placeInfoLiveData.postError("networkError")
                else {
                    placeInfoLiveData.postError("generalError")
                }
                error.logError()
            }).addTo(disposables)
    }

    /**
     * An empty storeId skips the request entirely and leaves storeTimeSlotsLiveData unchanged. A
     * null result value is posted as generalError.
     */
    fun fetchStoreTimeSlots() {
        if (storeId.isNotEmpty()) {
            erxMapRepository.fetchStoreTimeSlots(storeId, pickUpOnly)
                .doOnSubscribe { storeTimeSlotsLiveData.postIdle() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    result.value?.let {
                        storeTimeSlotsLiveData.postSuccess(it)
                    } ?: storeTimeSlotsLiveData.postError("generalError")
                }, { error ->
                    if (error.message == "Network is not available")
                        storeTimeSlotsLiveData.postError("networkError")
                    else {
                        storeTimeSlotsLiveData.postError("generalError")
                    }
                    error.logError()
                }).addTo(disposables)
        }
    }

    /**
     * The lint permission check is suppressed here, so the caller is expected to hold location
     * permission before calling this.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation(
        locationRequest: LocationRequest
    ) {
        // No schedulers are set on this chain, so it runs on whatever threads the provider uses. A
        // null location is posted as noDataError instead of success.
        locationProvider.requestLocation(locationRequest).subscribe({
            if (it != null)
                locationLiveData.postSuccess(it)
            else locationLiveData.postError("noDataError")
        }, {
            locationLiveData.postError("generalError")
            it.logError()
        }).addTo(disposables)
    }

    /**
     * The null check makes repeated calls harmless, because only the first call builds the
     * callback.
     */
    fun initLocationCallback() {
        if (locationCallback == null) {
            locationCallback = object : LocationCallback() {

                // Availability changes are only logged and never change locationLiveData.
                override fun onLocationAvailability(locationAvailability: LocationAvailability?) {
                    if (locationAvailability != null) {
                        Timber.i("onLocationAvailability isLocationAvailable:${locationAvailability.isLocationAvailable}")
                    }
                }

                override fun onLocationResult(locationResult: LocationResult?) {
                    if (locationResult != null) {
                        val locations = locationResult.locations
                        // Each location in a batch is posted in list order. For a batch of three
                        // fixes there are three postSuccess calls, and the last one is the value
                        // observers end up with.
                        if (locations.isNotEmpty()) {
                            for (location in locations) {
                                locationLiveData.postSuccess(location)
                                Timber.i("onLocationResult location[Longitude,Latitude,Accuracy]:${location.longitude} , ${location.latitude} , ${location.accuracy}")
                            }
                        } else {
                            // An empty batch becomes noDataError, while a null result is ignored
                            // and posts nothing.
                            locationLiveData.postError("noDataError")
                        }
                    }
                }
            }
        }
    }

    /**
     * Combines the current searchQuery with the given country. Results and errors follow the same
     * idle, success or error pattern, and a null value posts nothing.
     */
    fun searchPlaces(country: String) {
        erxMapRepository.searchPlaces(searchQuery, country)
            .doOnSubscribe { placesLiveData.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result.value?.let {
                    placesLiveData.postSuccess(it)
                }
            }, { error ->
                if (error.message == "Network is not available")
                    placesLiveData.postError("networkError")
                else {
                    placesLiveData.postError("generalError")
                }
                error.logError()
            }).addTo(disposables)
    }



    fun trackGlobalVariables() {
        // Sends an EmptyEvent under the GLOBAL_VARIABLES type, tagged with ScreenTracker.
        analyticsLayer.track(TrackingEvent(AnalyticsEvent.EmptyEvent, TrackingEventType.GLOBAL_VARIABLES, ScreenTracker))
    }

    override fun onCleared() {
        // Disposing stops every pending repository and location subscription when the ViewModel is
        // cleared. The isDisposed check skips a second dispose.
        if (!disposables.isDisposed) disposables.dispose()
    }
}
