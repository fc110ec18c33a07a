/*
 * Runs the user-info request on the io scheduler and republishes its outcome as LiveData for
 * CongratsFragment. loadUserInfo posts an idle value when subscribed, then either a success
 * carrying the user or an error message key. Its subscriptions live in one CompositeDisposable
 * that onCleared releases.
 */
package congrats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.model.UserInfo
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CongratsViewModel(
    private val congratsRepository: CongratsRepository
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val resultLiveData = MutableLiveData<ResultWrapper<UserInfo>>()
    val userInfoLiveData: LiveData<ResultWrapper<UserInfo>>
        get() = resultLiveData

    fun loadUserInfo() {
        // Each call adds a new subscription without cancelling earlier ones, so overlapping calls
        // may post results in either order.
        congratsRepository.getUserInfo()
            .doOnSubscribe {
                // Replaces any earlier result as soon as the request is subscribed.
                resultLiveData.postIdle()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val user = it.value
                // A wrapper without a value is reported as "generalError".
                if (user != null) {
                    resultLiveData.postSuccess(user)
                } else {
                    resultLiveData.postError("generalError")
                }

            }, {
                // Matched on the exact message text. Any other text, or a null message, becomes
                // "generalError".
                if (it.message == "Network is not available") {
                    resultLiveData.postError("networkError")
                } else {
                    resultLiveData.postError("generalError")
                }
                it.logError()
            }).addTo(compositeDisposable)

    }


    override fun onCleared() {
        // Disposing drops pending callbacks, so nothing is posted after the view model is cleared.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }
}
