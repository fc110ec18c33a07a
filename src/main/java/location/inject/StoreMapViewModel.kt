/*
 * Keeps three LiveData results for the store map: the user's location, the list of nearby pickup
 * stores, and the store offered for selection. startLocationUpdates takes a single fix from
 * LocationProvider and posts it. The fragment then sets latitude and longitude and calls
 * refreshStores. refreshStores reports Loading, then either Success with the list or Failure with
 * a message key, and offers the first store of a non-empty list. Every subscription goes into
 * disposables, which are cleared when the ViewModel is cleared.
 */
package location.inject

import android.annotation.SuppressLint
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.store.StoreRepository
import com.google.android.gms.location.LocationRequest
import com.jalnonix.main.data.model.Stores
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import location.LocationProvider

/**
 * The pickup stores around the map's centre for StoreMapFragment, which reads the states by their
 * own names: Loading while a call runs, Success with the data, Failure with a message key.
 */
class StoreMapViewModel(
    private val locationProvider: LocationProvider,
    private val storeRepository: StoreRepository
) : ViewModel() {

    /**
     * Holds every subscription made here so that onCleared can stop them together.
     */
    val disposables = CompositeDisposable()

    /**
     * The map's centre, set before refreshStores.
     */
    var latitude: Double = 0.0
    /**
     * Like latitude, this stays 0.0 until the fragment sets it, and refreshStores sends whatever
     * value is held.
     */
    var longitude: Double = 0.0

    /**
     * The private mutable holder behind storeList; only this class writes it.
     */
    private val storeListData = MutableLiveData<ResultWrapper<List<Stores>>>()
    val storeList: LiveData<ResultWrapper<List<Stores>>> get() = storeListData

    /**
     * Written only when a loaded list has at least one store; an empty list leaves the previous
     * offer in place.
     */
    private val storeData = MutableLiveData<ResultWrapper<Stores>>()
    val stores: LiveData<ResultWrapper<Stores>> get() = storeData

    /**
     * Carries the single fix from startLocationUpdates, or a Failure with "generalError".
     */
    private val locationData = MutableLiveData<ResultWrapper<Location>>()
    val location: LiveData<ResultWrapper<Location>> get() = locationData

    /**
     * Only this exact message text maps to "networkError"; any other message, or a null one, gives
     * "generalError".
     */
    private fun errorKey(error: Throwable) =
        if (error.message.equals("Network is not available")) "networkError" else "generalError"

    @SuppressLint("MissingPermission")
    fun startLocationUpdates(locationRequest: LocationRequest) {
        // requestLocation completes after one fix, so each call yields at most one location and
        // then stops.
        locationProvider.requestLocation(locationRequest)
            .subscribe({
                // postValue can be called from any thread, so delivery does not depend on which
                // thread the fix arrives on.
                locationData.postValue(ResultWrapper(ResultState.Success, it))
            }, {
                // Every location failure uses the same key; the cause is only logged.
                locationData.postValue(ResultWrapper(ResultState.Failure, message = "generalError"))
                it.logError()
            }).addTo(disposables)
    }

    /**
     * Loads the pickup stores nearest the centre, nearest first as the server sends them.
     */
    fun refreshStores() {
        // The centre is read when the call is made, so set latitude and longitude before calling
        // this method.
        storeRepository.fetchPickUpStores(latitude, longitude, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { storeListData.value = ResultWrapper(ResultState.Loading, storeListData.value?.value) }
            .subscribe({ result ->
                storeListData.value = result.value?.let { ResultWrapper(ResultState.Success, it) }
                    ?: ResultWrapper(ResultState.Failure, message = result.message)
                // The nearest store of a new list is offered as the one to select.
                result.value?.firstOrNull()?.let { storeData.value = ResultWrapper(ResultState.Success, it) }
            }, {
                // A thrown error becomes a Failure with a message key from errorKey; the list
                // value is dropped.
                storeListData.value = ResultWrapper(ResultState.Failure, message = errorKey(it))
                it.logError()
            }).addTo(disposables)
    }

    /**
     * The id of the store selected last, from the loaded list; null until one is.
     */
    var selectedStoreId: Int? = null
        /**
         * Only selectStore changes it, so it always names a store that was in a loaded list.
         */
        private set

    /**
     * Selects the store of the last loaded list whose id is [id]; an id not in it changes nothing.
     */
    fun selectStore(id: Int) {
        // Example: with a loaded list of stores 3 and 7, selectStore(5) keeps the old selection,
        // and selectStore(7) sets 7.
        storeListData.value?.value?.firstOrNull { it.id == id }?.let { selectedStoreId = it.id }
    }

    override fun onCleared() {
        // Clearing stops pending location and store calls, so no LiveData is written after the
        // ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }
}
