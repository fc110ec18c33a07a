/*
 * Fetches item details and search hits for a reference number and exposes each as observable
 * result state for the UI. Both loads follow the same path: subscribe on the IO scheduler, deliver
 * on the main thread, call postIdle on subscribe, then postSuccess with the value or postLoading
 * with a message. All subscriptions share one composite that is disposed when the view model is
 * cleared.
 */
package app.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.benefits.ScannedItemResponse
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postIdle
import app.core.ui.postLoading
import app.core.ui.postSuccess
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jalnonix.main.data.model.AlgoliaHit
import com.jalnonix.main.presentation.ui.fragment.main.search.AlgoliaRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
class ScanViewModel(private val codeScannerRepository: ItemInfoRepository,
                    private val algoliaRepository: AlgoliaRepository): ViewModel() {
    var enabled = true
    val compositeDisposable = CompositeDisposable()

    private val mutableItems = MutableLiveData<ResultWrapper<List<ScannedItemResponse>>>()
    val items : LiveData<ResultWrapper<List<ScannedItemResponse>>> = mutableItems

    private val mutableHits = MutableLiveData<ResultWrapper<List<AlgoliaHit.Hit>>>()
    val hits : LiveData<ResultWrapper<List<AlgoliaHit.Hit>>> = mutableHits

    override fun onCleared() {
        // Disposing cancels any request still running, so no result is posted after the view model
        // is gone.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Each call adds a new subscription without cancelling earlier ones, so overlapping calls post
     * to the same LiveData and the last one to finish wins.
     */
    fun loadScannedItemInfo(referenceNumber: String) = codeScannerRepository.get(referenceNumber)
        .doOnSubscribe { mutableItems.postIdle() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            when {
                // A response without a value is reported through postLoading with its own message.
                it.value != null -> mutableItems.postSuccess(it.value)
                else -> mutableItems.postLoading(it.message)
            }
        }, {
            // Only the exact message "Network is not available" maps to "networkError". Any other
            // error, including one with a null message, becomes "generalError".
            when (it.message) {
                "Network is not available" -> mutableItems.postLoading("networkError")
                else -> mutableItems.postLoading("generalError")
            }
            it.logError()
        }).addTo(compositeDisposable)


    fun algoliaSearch(referenceNumber :String) = algoliaRepository.search(referenceNumber = referenceNumber)
        .doOnSubscribe { mutableHits.postIdle() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            when {
                it.value != null -> {
                    // Only the hits list is forwarded, not the rest of the response.
                    mutableHits.postSuccess(it.value.hits)
                }
                else -> mutableHits.postLoading(it.message)
            }
        }, {
            // This uses the same error mapping as loadScannedItemInfo.
            when (it.message) {
                "Network is not available" -> mutableHits.postLoading("networkError")
                else -> mutableHits.postLoading("generalError")
            }
            it.logError()
        }).addTo(compositeDisposable)


}
