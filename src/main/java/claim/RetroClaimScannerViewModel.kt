/*
 * Runs the bill submission for the claim scanner and publishes its outcome as LiveData.
 * scanReference subscribes to the repository's Single on the io scheduler, delivers the outcome on
 * the main thread and posts it to mutableResult, which views read through result. Each
 * subscription is kept in compositeDisposable until onCleared.
 */
package claim

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postIdle
import app.core.ui.postLoading
import app.core.ui.postSuccess
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Suppress("LocalVariableName")
class RetroClaimScannerViewModel @Inject constructor(
    private val repository: RetroClaimScannerRepository
) : ViewModel() {

    val compositeDisposable = CompositeDisposable()

    private val mutableResult = MutableLiveData<ResultWrapper<String>>()
    val result: LiveData<ResultWrapper<String>> = mutableResult

    var loading = false
    var firstLoad = true



    private var lastReferenceNumber = ""

    fun scanReference(
        referenceNumber:String,
    ) {

        // doOnSubscribe sits above subscribeOn, so the idle post is made on the io thread as the
        // request starts.
        repository.addBill(referenceNumber)
            .doOnSubscribe { mutableResult.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The choice goes by the message text, not the wrapper state. A reply whose result
                // is success arrives here with message success and goes to postSuccess; any other
                // message, such as generalError, goes to postLoading.
                if (it.message.equals("success")){
                    mutableResult.postSuccess(it.message)
                } else {
                    mutableResult.postLoading(it.message)
                }

            },
                {
                    error ->

                    if (error.message.equals("Network is not available")) {
                        mutableResult.postLoading("networkError")
                    } else {
                        mutableResult.postLoading("generalError")
                    }
                    logError(error)

                })
            .addTo(compositeDisposable)
    }


    /**
     * Disposing here stops a pending request from posting after the ViewModel is cleared.
     */
    override fun onCleared() {
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
        super.onCleared()
    }

}
