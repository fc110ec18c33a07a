/*
 * Runs the order summary repository calls off the main thread and publishes their outcomes to
 * LiveData for the UI. Each call posts idle on subscription, then success when the wrapper has a
 * value or an error with its message otherwise; a thrown error becomes the networkError or
 * generalError key and is logged. Subscriptions are gathered in one CompositeDisposable that
 * onCleared disposes.
 */
package app.ordersummary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.benefits.GetTotalOrderResponse
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jalnonix.main.data.remote.response.CreateOrderResponse
import com.jalnonix.main.data.remote.response.body.Order
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
class OrderSummaryViewModel(
    private val orderSummaryRepository: OrderSummaryRepository,
) : ViewModel() {
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val mutableTotal = MutableLiveData<ResultWrapper<GetTotalOrderResponse>>()
    val total: LiveData<ResultWrapper<GetTotalOrderResponse>> get() = mutableTotal

    private val mutableOrderResult = MutableLiveData<ResultWrapper<CreateOrderResponse>>()
    val orderResult: LiveData<ResultWrapper<CreateOrderResponse>> get() = mutableOrderResult

    val mutableSubmitting = MutableLiveData<Boolean>()

    var loyaltyNumber: String = ""

    fun getTotal(loyaltyNumber: String, order: Order) {
        // Each call adds a new subscription without cancelling earlier ones, so overlapping calls
        // can post results in any order.
        orderSummaryRepository.getTotalOrder(loyaltyNumber, order)
            .doOnSubscribe {
                mutableTotal.postIdle()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ orderSummaryResult ->
                orderSummaryResult.value?.let { mutableTotal.postSuccess(value = it) }
                    ?: mutableTotal.postError(orderSummaryResult.message)
            }, { throwable ->
                when (throwable.message) {
                    "Network is not available" -> mutableTotal.postError("networkError")
                    else -> mutableTotal.postError("generalError")
                }.also {
                    // Only an exact message match selects networkError; any other or null message
                    // falls to generalError.
                    logError(throwable)
                }
            }).addTo(compositeDisposable)
    }

    fun createOrder(order: Order) {
        orderSummaryRepository.createOrder(order)
            .doOnSubscribe {
                mutableOrderResult.postIdle()
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The wrapper's state is not read; success or error depends only on whether value
                // is null.
                it.value?.let { value ->
                    mutableOrderResult.postSuccess(value = value)
                } ?: mutableOrderResult.postError(it.message)
            }, { throwable ->
                when (throwable.message) {
                    "Network is not available" -> mutableOrderResult.postError("networkError")
                    else -> mutableOrderResult.postError("generalError")
                }.also {
                    logError(throwable)
                }
            }).addTo(compositeDisposable)
    }

    override fun onCleared() {
        if (!compositeDisposable.isDisposed) {
            // Disposing cancels pending requests so no result is posted after the ViewModel is
            // cleared.
            compositeDisposable.dispose()
        }
    }
}
