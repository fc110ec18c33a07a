/*
 * Exposes cash-back progress and reward-reset outcomes as LiveData for the UI. Each action runs
 * the repository's Single on the IO scheduler and delivers on the main thread. It posts an idle
 * state on subscribe, then either the result or an error key. Subscriptions collect in one
 * CompositeDisposable that onCleared disposes.
 */
package app.factories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.result.ResultWrapper
import io.reactivex.rxjava3.kotlin.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess
import com.jalnonix.main.data.model.CashBackProgressModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class CashBackViewModel(private val lanvelorCashBackRepository: CashBackRepository) : ViewModel() {

    /**
     * Holds every subscription started by loadProgress and resetReward so they all end together in
     * onCleared.
     */
    private val disposable = CompositeDisposable()

    private val _progressState = MutableLiveData<ResultWrapper<CashBackProgressModel>>()
    val progressState: LiveData<ResultWrapper<CashBackProgressModel>> = _progressState

    private val _resetState = MutableLiveData<ResultWrapper<Boolean>>()
    val resetState: LiveData<ResultWrapper<Boolean>> = _resetState

    fun loadProgress() {
        lanvelorCashBackRepository.fetchCashBackProgress()
            .doOnSubscribe { _progressState.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null value, from a Failure or from a Success with no data, is posted as an
                // error with the wrapper's message.
                when (val cashback = it.value) {
                    null -> _progressState.postError(it.message)
                    else -> _progressState.postSuccess(cashback)
                }
            }, { error: Throwable ->
                if(error.message == "Network is not available") _progressState.postError("networkError")
                else _progressState.postError("generalError")
                // Logged after the error key is posted; only the exact message "Network is not
                // available" yields "networkError", every other throwable yields "generalError".
                error.logError()
            })
            .addTo(disposable)
    }

    fun resetReward() {
        lanvelorCashBackRepository.resetReward()
            .doOnSubscribe { _resetState.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only true counts as success; false or null posts the wrapper's message, which
                // the repository sets for its Failure cases.
                when (it.value) {
                    true -> _resetState.postSuccess(true)
                    else -> _resetState.postError(it.message)
                }
            }, { error: Throwable ->
                if(error.message == "Network is not available") _resetState.postError("networkError")
                else _resetState.postError("generalError")
                error.logError()
            })
            .addTo(disposable)
    }

    override fun onCleared() {
        // Disposing cancels any request still in flight so it cannot post to this ViewModel's
        // LiveData after it is cleared.
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
        super.onCleared()
    }
}
