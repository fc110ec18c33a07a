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
import app.core.ui.postIdle
import app.core.ui.postLoading
import app.core.ui.postSuccess

class OrderConfirmationViewModel(private val orderConfirmationRepository: OrderConfirmationRepository) : ViewModel() {

    val compositeDisposable = dm.b_2()

    private val mutableOrderState = MutableLiveData<ResultWrapper<GetTotalOrderResponse>>()
    val orderState: LiveData<ResultWrapper<GetTotalOrderResponse>> = mutableOrderState

    private val mutableCreateOrderResult = MutableLiveData<ResultWrapper<CreateOrderResponse>>()
    val createOrderResult: LiveData<ResultWrapper<CreateOrderResponse>> =
        mutableCreateOrderResult

    private val mutableLoading = MutableLiveData<Boolean>()

    var orderNumber: String = ""

    fun createOrder(order: Order) {
        orderConfirmationRepository.createOrder(order)
            .d { mutableCreateOrderResult.postIdle() }
            .k(mn.a_2.b())
            .h(cm.a_2.a())
            .i({
                // Only a result that carries a value counts as success; otherwise its message is
                // passed on.
                if (it.value != null) {
                    mutableCreateOrderResult.postSuccess(it.value!!)
                } else {
                    mutableCreateOrderResult.postLoading(it.message)
                }
            }, {
                // The message is matched exactly, so a reworded network error falls through to
                // "generalError".
                if (it.message == "Network is not available") {
                    mutableCreateOrderResult.postLoading("networkError")
                } else {
                    mutableCreateOrderResult.postLoading("generalError")
                }
                // The error is logged only after its state has been posted.
                it.logError()
            }).addTo(compositeDisposable)
    }

    /**
     * Disposing here stops pending requests from posting to LiveData after the ViewModel is gone.
     */
    override fun onCleared() {
        if (!compositeDisposable.f()) {
            compositeDisposable.dispose()
        }
    }
}
