/*
 * Exposes points and coupon redemption results to the UI as LiveData, driving CouponsRepository
 * calls with RxJava. Each request posts an idle state when subscribed, runs on the io scheduler
 * and delivers on the main thread, where a value becomes a success and anything else an error.
 * Every subscription is added to one CompositeDisposable that onCleared disposes. Callers must set
 * pendingItems before calling redeemCoupons.
 */
package coupons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalnonix.main.data.model.Benefits
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import api.model.Points
import api.model.RedeemCoupon
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess

class CouponsViewModel(couponsRepository: CouponsRepository) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    private val repository = couponsRepository
    val couponsLiveData = MutableLiveData<ResultWrapper<Benefits>>()
    /**
     * Mutable backing fields stay private so only this class posts to them; observers get the
     * read-only views below.
     */
    private val _redeemLiveData = MutableLiveData<ResultWrapper<RedeemCoupon>>()
    private val _pointsLiveData = MutableLiveData<ResultWrapper<Points>>()
    /**
     * Items for the next redemption; they must be non-null when redeemCoupons runs, since it
     * unwraps them with !! and a null throws NullPointerException on the calling thread.
     */
    var pendingItems: Map<String, Long>? = null
    private var lastMessage = ""

    val pointsLiveData: LiveData<ResultWrapper<Points>>
        get() = _pointsLiveData

    val redeemLiveData: LiveData<ResultWrapper<RedeemCoupon>>
        get() = _redeemLiveData

    override fun onCleared() {
        // Disposing cancels any request still pending, so no result is posted after the ViewModel
        // is cleared.
        if (compositeDisposable.isDisposed.not()) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }

    fun userPoints() {
        repository.getUsersPoints()
            .doOnSubscribe { _pointsLiveData.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A wrapper without a value has its message posted as the error.
                    it.value?.let { points ->
                        _pointsLiveData.postSuccess(points)
                    } ?: _pointsLiveData.postError(it.message)
                },
                {
                    // The throwable's message is matched exactly against this text; any other
                    // text, or a null message, falls back to generalError, and the throwable is
                    // logged in both cases.
                    if (it.message == "Network is not available") {
                        _pointsLiveData.postError("networkError")
                    } else {
                        _pointsLiveData.postError("generalError")
                    }
                    logError(it)
                }
            )
            .addTo(compositeDisposable)

    }

    fun redeemCoupons() {
        // pendingItems is read once when the call is made, so changing it afterwards does not
        // affect a request already sent.
        repository.redeemUserCoupons(pendingItems!!)
            .doOnSubscribe { _redeemLiveData.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A missing value posts the message RedeemMapper carried over from the
                    // validator.
                    it.value?.let { redeem ->
                        _redeemLiveData.postSuccess(redeem)
                    } ?: _redeemLiveData.postError(it.message)
                },
                { error ->
                    if (error.message == "Network is not available") {
                        _redeemLiveData.postError("networkError")
                    } else {
                        _redeemLiveData.postError("generalError")
                    }
                    logError(error)
                }
            )
            .addTo(compositeDisposable)
    }

}
