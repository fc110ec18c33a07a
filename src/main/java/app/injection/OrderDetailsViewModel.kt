/*
 * Loads web store or eRx order details for orderId off the main thread and publishes each outcome
 * to its own LiveData. Set orderId before calling either load method, because an empty id is sent
 * as it is. Each call posts idle on subscribe. It then posts success with the details, or a
 * loading state carrying an error key. Every subscription is kept in compositeDisposable until the
 * view model is cleared.
 */
package app.injection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.model.ErxOrderDetails
import api.model.WebStoreOrderDetails
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postIdle
import app.core.ui.postLoading
import app.core.ui.postSuccess
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class OrderDetailsViewModel internal constructor(
    private val repository: OrderDetailsRepository
) : ViewModel() {

    val compositeDisposable = CompositeDisposable()
    private val webStoreOrderDetails = MutableLiveData<ResultWrapper<WebStoreOrderDetails>>()
    private val erxOrderDetails = MutableLiveData<ResultWrapper<ErxOrderDetails>>()
    /**
     * This is read when a load method is called, so changing it later does not affect a request
     * already built.
     */
    var orderId: String = ""

    override fun onCleared() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    fun callWebStoreOrderDetails() {
        repository.loadWebStoreOrderDetails(orderId)
            .doOnSubscribe { webStoreOrderDetails.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A result without a value posts the "generalError" key.
                val details = it.value
                if (details != null) webStoreOrderDetails.postSuccess(details) else webStoreOrderDetails.postLoading(
                    "generalError"
                )
            }, {
                // Only an error whose message is exactly Network is not available maps to
                // networkError. Any other failure, including one with a null message, maps to
                // generalError, and the throwable is logged in both cases.
                if (it.message == "Network is not available") webStoreOrderDetails.postLoading("networkError") else webStoreOrderDetails.postLoading(
                    "generalError"
                )
                it.logError()
            }).addTo(compositeDisposable)
    }

    fun callErxOrderDetails() {
        repository.loadErxOrderDetails(orderId)
            .doOnSubscribe { erxOrderDetails.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val details = it.value
                // Works the same way as the web store call. Calling it again adds a second
                // subscription and does not cancel the first.
                if (details != null) erxOrderDetails.postSuccess(details) else erxOrderDetails.postLoading(
                    "generalError"
                )
            }, {
                if (it.message == "Network is not available") erxOrderDetails.postLoading("networkError") else erxOrderDetails.postLoading(
                    "generalError"
                )
                it.logError()
            }).addTo(compositeDisposable)
    }

    fun getErxOrderDetails(): LiveData<ResultWrapper<ErxOrderDetails>> = erxOrderDetails

    fun getWebStoreOrderDetails(): LiveData<ResultWrapper<WebStoreOrderDetails>> =
        webStoreOrderDetails

}
