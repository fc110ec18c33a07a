/*
 * Each fetchWallet call fetches the wallet coupons on the IO scheduler, passes the response
 * through the login validator, and posts the mapped coupons or an error key to walletLiveData on
 * the main thread. Every subscription joins one CompositeDisposable that onCleared disposes, so a
 * request still running when the view model is cleared posts nothing afterward.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.model.WalletCoupon
import app.benefits.toCoupon
import app.common.LocaleHelper
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess
import app.network.headers.AuthHeaders.tokenHeaders
import app.wallet3.WalletDependencies
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The coupons the member holds, for the wallet screen. Posts with the shared helpers: idle while
 * the request runs, the list as its result, and a message key when it fails.
 */
class WalletViewModel(private val dependencies: WalletDependencies) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    private val _walletLiveData = MutableLiveData<ResultWrapper<List<WalletCoupon>>>()
    val walletLiveData: LiveData<ResultWrapper<List<WalletCoupon>>> get() = _walletLiveData

    fun fetchWallet() {
        // Read once, so the header and the query parameter carry the same language.
        val language = LocaleHelper.getLanguage(dependencies.application)
        // A single call posts idle first, then either success or error. A validated result with no
        // value posts the validator's message as the error.
        dependencies.lanvelorApi.getWalletCoupons(
            tokenHeaders(dependencies.tokenManager.getIdToken(), language),
            language
        )
            .map { dependencies.validator.handleResponse(it) }
            .doOnSubscribe { _walletLiveData.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    result.value?.let { coupons ->
                        _walletLiveData.postSuccess(coupons.map { it.toCoupon() })
                    } ?: _walletLiveData.postError(result.message)
                },
                {
                    // Matched by exact message text, so any other failure, HTTP errors included,
                    // becomes generalError.
                    if (it.message == "Network is not available") {
                        _walletLiveData.postError("networkError")
                    } else {
                        _walletLiveData.postError("generalError")
                    }
                    it.logError()
                }
            )
            .addTo(compositeDisposable)
    }

    override fun onCleared() {
        // Disposing cancels any request in flight, so no callback reaches the LiveData once the
        // view model is gone.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }
}
