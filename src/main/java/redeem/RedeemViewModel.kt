/*
 * Runs the redeem request for the current cartId off the main thread and publishes the outcome on
 * result. callRedeemService posts an idle value on subscribe. It then posts the value when one
 * arrives, or the message when none does, and errors are reduced to one of two message strings.
 * Every subscription is held in a CompositeDisposable, which is disposed when the view model is
 * cleared.
 */
package redeem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.model.RedeemResult
import app.common.result.ResultWrapper
import io.reactivex.rxjava3.kotlin.addTo
import app.core.ui.logError
import app.core.ui.postIdle
import app.core.ui.postLoading
import app.core.ui.postSuccess
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Redeem view model.
 */
class RedeemViewModel(private val redeemRepository: RedeemRepository) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    private val resultLiveData: MutableLiveData<ResultWrapper<RedeemResult>> = MutableLiveData()
    val result: LiveData<ResultWrapper<RedeemResult>> get() = resultLiveData
    /**
     * Read when callRedeemService runs, so callers must set it first. It defaults to 0.
     */
    var cartId: Int = 0

    fun callRedeemService() {
        // Each call makes a new subscription, so overlapping calls, such as a poll fired while an
        // earlier request is still running, each post their own result.
        redeemRepository.redeemCoupons(cartId)
            .doOnSubscribe { resultLiveData.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A wrapper without a value is reported through its message instead, which
                    // keeps the message the repository attached.
                    if (it.value != null)
                        resultLiveData.postSuccess(it.value)
                    else
                        resultLiveData.postLoading(it.message)
                },
                {
                    // Only this exact exception message maps to "networkError". Any other error,
                    // including a network failure worded differently, becomes "generalError".
                    if (it.message == "Network is not available")
                        resultLiveData.postLoading("networkError")
                    else
                        resultLiveData.postLoading("generalError")
                    it.logError()
                })
            .addTo(compositeDisposable)
    }

    override fun onCleared() {
        // Disposing cancels any requests still running, so nothing is posted after the view model
        // is gone.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }
}
