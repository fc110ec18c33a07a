/*
 * Loads retro claim requests from ClaimRequestRepository into a single LiveData and releases the
 * subscription when the ViewModel is cleared. getRequests subscribes on the io scheduler and
 * observes on the Android main thread. It calls postIdle on subscribe, postSuccess for a non-null
 * value, or postLoading with a "networkError" or "generalError" key. onCleared disposes the shared
 * CompositeDisposable.
 */
package app.mellator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.benefits.RetroClaimRequestsResponse
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postIdle
import app.core.ui.postLoading
import app.core.ui.postSuccess
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MellaTorViewModel(private val retroMellaTorRepository: ClaimRequestRepository) : ViewModel() {

    val disposables = CompositeDisposable()
    private val mutableResult  =  MutableLiveData<ResultWrapper<RetroClaimRequestsResponse>>()
    val result : LiveData<ResultWrapper<RetroClaimRequestsResponse>> = mutableResult

    fun getRequests() {
        retroMellaTorRepository.fetchRetroClaimRequests().doOnSubscribe {
            mutableResult.postIdle()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A successful response with a null value is handled the same way as a non-network
                // failure.
                val result = it.value
                if (result != null) {
                    mutableResult.postSuccess(result)
                } else {
                    mutableResult.postLoading("generalError")
                }
            }, {
                // Only this exact message maps to "networkError". Any other or null message
                // becomes "generalError".
                if (it.message == "Network is not available") {
                    mutableResult.postLoading("networkError")
                } else {
                    mutableResult.postLoading("generalError")
                }
                it.logError()
            }).addTo(disposables)
    }

    override fun onCleared() {
        // Disposing cancels a request still in flight, so its callbacks stop posting to
        // mutableResult. Any subscription added to the composite afterwards is disposed at once.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onCleared()
    }
}
