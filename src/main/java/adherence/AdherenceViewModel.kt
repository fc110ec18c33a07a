/*
 * Backs a refill adherence screen. It loads an adherence response from the repository on an IO
 * thread and publishes it as a result LiveData. It also keeps a separate editable list of refill
 * items, matched by sku. Every item edit replaces the whole list with a copy in which only
 * matching entries change, so observers of getItems see a new list. Edits made before
 * fetchAdherence fills the list find nothing and return. All subscriptions go into one disposable
 * set, which is disposed in onCleared.
 */
package adherence

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import app.analytics2.AnalyticsEvent
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess
import com.jalnonix.main.data.remote.response.AdherenceResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AdherenceViewModel(
    private val mainEprescriptionRepository: AdherenceRepository,
    private val analyticsLayer: AnalyticsTracker,
) : ViewModel() {
    private val disposables = CompositeDisposable()

    private val stringListResult = MutableLiveData<ResultWrapper<List<String>>>()

    private val adherenceResponse = MutableLiveData<ResultWrapper<AdherenceResponse>>()
    /**
     * Starts as an empty list rather than null, so edits made before a fetch do nothing.
     */
    private val adherenceItems =
        MutableLiveData<List<AdherenceResponse.RefillItems.Item>>().apply { value = arrayListOf() }
    private val actionResult = MutableLiveData<ResultWrapper<Any>>()

    private var currentStep: String? = null

    /**
     * Selecting keeps the stored quantity, and deselecting resets it to 1. For example, an item at
     * quantity 3 stays at 3 when selected and drops to 1 when deselected.
     */
    fun setItemSelected(item: AdherenceResponse.RefillItems.Item, isSelected: Boolean) {
        val updatedItem = adherenceItems.value?.find { item.sku == it.sku }?.let {
            it.copy(isSelected = isSelected, quantity = if (isSelected) it.quantity else 1)
        } ?: return
        // Every entry sharing the sku is replaced, so duplicate skus would all receive the copy of
        // the first match.
        adherenceItems.value = adherenceItems.value?.map { if (it.sku == item.sku) updatedItem else it}
    }

    fun decrementItem(item: AdherenceResponse.RefillItems.Item) {
        val updatedItem = adherenceItems.value?.find { item.sku == it.sku }?.let {
            // Works from the stored quantity, not the quantity on the passed item, so a stale item
            // object from the UI still counts correctly.
            it.copy(quantity = it.quantity - 1)
            } ?: return

        adherenceItems.value = adherenceItems.value?.map { if (it.sku == item.sku) updatedItem else it }
    }

    fun incrementItem(item: AdherenceResponse.RefillItems.Item) {
        val updatedItem = adherenceItems.value?.find { item.sku == it.sku }?.let {
            it.copy(quantity = it.quantity + 1)
            } ?: return
        adherenceItems.value = adherenceItems.value?.map { if (it.sku == item.sku) updatedItem else it }
    }

    /**
     * Clears the selection and sets the quantity back to 1 on every item at once.
     */
    fun resetAllCounts() {
        adherenceItems.value = adherenceItems.value?.map {
            it.copy(isSelected = false, quantity = 1)
        }
    }

    fun resetItemCount(item: AdherenceResponse.RefillItems.Item) {
        val newItem = adherenceItems.value?.find { item.sku == it.sku }
            ?.copy(isSelected = false, quantity = 1)
            ?: return

        adherenceItems.value = adherenceItems.value?.map {
            if (it.sku == item.sku) newItem else it
        }
    }

    fun fetchAdherence() {
        mainEprescriptionRepository.loadErxAdherence()
            .doOnSubscribe {
                adherenceResponse.postIdle()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response.value?.let {
                    val items = it.refillItems?.items ?: emptyList()
                    // The subscriber runs on the main thread, which allows a direct value
                    // assignment. Every quantity is forced to 1, discarding the server quantity
                    // and any earlier local edits.
                    adherenceItems.value = items.map { item ->
                        item.copy(quantity = 1)
                    }
                    adherenceResponse.postSuccess(it)
                }?: run {
                    // A response with a null value is reported as a general error.
                    adherenceResponse.postError("generalError")
                }
            }, {
                // Only this exact message maps to networkError, and any other failure becomes
                // generalError.
                if (it.message == "Network is not available") {
                    adherenceResponse.postError("networkError")
                }else{
                    adherenceResponse.postError("generalError")
                }
                logError(it)

            })
            .addTo(disposables)
    }
    fun getAdherenceResponse() : LiveData<ResultWrapper<AdherenceResponse>> = adherenceResponse
    fun getItems(): LiveData<List<AdherenceResponse.RefillItems.Item>> = adherenceItems
    
    fun getCurrentStep() : String? {
        return currentStep
    }
    
    fun setCurrentStep(value : String? ) {
        currentStep = value
    }
    
    // ********** Tracking  **********//

    fun trackGlobalVariables() {
        analyticsLayer.track(
            TrackingEvent(
                type = TrackingEventType.GLOBAL_VARIABLES,
                params = AnalyticsEvent.EmptyEvent,
                context = ScreenTracker,
            ),
        )
    }

    /**
     * Sends the funnel name as the order type name and the step number as the order type code.
     */
    fun trackFunnelStep(funnelName: String, stepNumber: String) {
        analyticsLayer.track(
            TrackingEvent(
                type = TrackingEventType.ORDER_TYPE,
                params = AnalyticsEvent.OrderTypeEvent(
                    orderTypeName = funnelName,
                    orderTypeCode = stepNumber
                ),
                context = ScreenTracker,
            ),
        )
    }

    override fun onCleared() {
        // Disposing stops any request still running, so its callbacks no longer post to the
        // LiveData.
        if(!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onCleared()
    }

}
