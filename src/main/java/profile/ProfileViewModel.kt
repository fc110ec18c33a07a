/*
 * Checks the phone held here, then runs the repository update off the main thread and posts idle,
 * success or error to one LiveData read through getResult.
 */
package profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalnonix.main.data.model.CompleteProfileUpdate
import io.reactivex.disposables.CompositeDisposable
import app.common.result.ResultWrapper
import app.common.AppUtils
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProfileViewModel (
    private val repository: ProfileRepository,
) : ViewModel() {
    /**
     * Every update subscription is added here so onCleared can cancel them together.
     */
    private val disposables = CompositeDisposable()
    private val liveDataResult = MutableLiveData<ResultWrapper<CompleteProfileUpdate?>>()
    /**
     * Must be set before performUpdatePhone; the empty default is rejected with emptyFieldError.
     */
    var phone = ""

    fun getResult(): LiveData<ResultWrapper<CompleteProfileUpdate?>> = liveDataResult

    /**
     * An empty or malformed number posts its error key and sends nothing. A result without a value
     * is posted as an error with its own message, so server text can reach the dialog.
     */
    fun performUpdatePhone() {
        if (phone.isEmpty()) {
            liveDataResult.postError("emptyFieldError")
            return
        }
        if (!AppUtils.isValidPhone(phone)) {
            liveDataResult.postError("notValidPhoneNumberError")
            return
        }
        // Idle is posted on subscribe; the call runs on the io scheduler and reports on the main
        // thread, where a failure message equal to "Network is not available" becomes networkError
        // and any other becomes generalError.
        repository.updatePhone(phone)
            .doOnSubscribe { liveDataResult.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result.value?.let { liveDataResult.postSuccess(it) }
                    ?: liveDataResult.postError(result.message)
            }, { error ->
                liveDataResult.postError(
                    if (error.message == "Network is not available") "networkError" else "generalError"
                )
                error.logError()
            })
            .addTo(disposables)
    }

    override fun onCleared() {
        // Cancels any update still running, so no result is posted after the ViewModel is cleared.
        if (!disposables.isDisposed) disposables.dispose()
        super.onCleared()
    }
}
