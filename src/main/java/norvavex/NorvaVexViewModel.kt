/*
 * Holds the redeem request state for NorvaVexFragment. redeem runs the repository call off the
 * main thread and publishes the outcome through result, which the fragment observes. Subscriptions
 * collect in disposables until onCleared cancels them.
 */
package norvavex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.model.RedeemCoupon
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
class NorvaVexViewModel(offerRepository: NorvaVexRepository):ViewModel() {

    private val repository = offerRepository
    private val disposables = CompositeDisposable()

    private val resultLiveData  = MutableLiveData<ResultWrapper<RedeemCoupon>>()
    val result: LiveData<ResultWrapper<RedeemCoupon>>
        get() = resultLiveData


    /**
     * Only a result that carries a value is posted as success. A wrapper with no value posts
     * a general error.
     */
    fun redeem(id:String){
            // doOnSubscribe sits above subscribeOn, so the idle post runs on the io thread;
            // observeOn then delivers both callbacks on the main thread.
            repository.fetchOffer(id)
                .doOnSubscribe { resultLiveData.postIdle() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val value = it.value
                    if (value != null) resultLiveData.postSuccess(value)
                    else resultLiveData.postError("generalError")

                },{
                    // Errors are matched on exact message text: only "Network is not available"
                    // becomes networkError, anything else becomes generalError, and every error is
                    // logged.
                    if(it.message == "Network is not available") resultLiveData.postError("networkError")
                    else resultLiveData.postError("generalError")
                    it.logError()
                }).addTo(disposables)


    }


    override fun onCleared() {
        // Disposing cancels a pending request, so nothing is posted after the ViewModel is
        // cleared.
        if (!disposables.isDisposed) disposables.dispose()
        super.onCleared()
    }
}
