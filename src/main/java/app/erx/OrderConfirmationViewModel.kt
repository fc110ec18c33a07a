/*
 * Runs order creation off the main thread and exposes its outcome as LiveData for the confirmation
 * screen. createOrder subscribes to the repository's Single on the io scheduler and delivers on
 * the main thread. It maps the wrapper or error onto createOrderResult. The subscription is held
 * in compositeDisposable until onCleared disposes it.
 */
package app.erx

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.benefits.GetTotalOrderResponse
import com.jalnonix.main.data.remote.response.CreateOrderResponse
import com.jalnonix.main.data.remote.response.body.Order
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postLoading
import app.core.ui.postSuccess
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class OrderConfirmationViewModel(private val orderConfirmationRepository: OrderConfirmationRepository) : ViewModel() {

    val compositeDisposable = CompositeDisposable()

    private val mutableOrderState = MutableLiveData<ResultWrapper<GetTotalOrderResponse>>()
    val orderState: LiveData<ResultWrapper<GetTotalOrderResponse>> = mutableOrderState

    private val mutableCreateOrderResult = MutableLiveData<ResultWrapper<CreateOrderResponse>>()
    val createOrderResult: LiveData<ResultWrapper<CreateOrderResponse>> =
        mutableCreateOrderResult

    private val mutableLoading = MutableLiveData<Boolean>()

    var orderNumber: String = ""

    /**
     * Posts idle first when subscribed, so an earlier success or error is cleared before the new
     * result. Success is decided only by a non-null value, whatever state the wrapper carries.
     */
    fun createOrder(order: Order) {
        orderConfirmationRepository.createOrder(order)
            .doOnSubscribe { mutableCreateOrderResult.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.value != null) {
                    mutableCreateOrderResult.postSuccess(it.value!!)
                } else {
                    mutableCreateOrderResult.postError(it.message)
                }
            }, {
                // Errors are matched on their exact message text. Any other text, including a null
                // message, falls through to the generalError key.
                if (it.message == "Network is not available") {
                    mutableCreateOrderResult.postError("networkError")
                } else {
                    mutableCreateOrderResult.postError("generalError")
                }
                it.logError()
            }).addTo(compositeDisposable)
    }

    override fun onCleared() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
