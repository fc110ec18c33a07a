/*
 * Holds the change-password form, validates it and runs the change through PasswordRepository,
 * reporting every outcome on one LiveData. The view writes the three password fields and then
 * calls changePassword, which validates first and subscribes to the repository only when
 * validation passes. Validation errors and request failures are posted as message keys through
 * postLoading, while a returned ResetPassword is posted through postSuccess.
 */
package app.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.model.ResetPassword
import app.common.AppUtils.isValidPassword
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postIdle
import app.core.ui.postLoading
import app.core.ui.postSuccess
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
class PasswordViewModel(
    private val repository: PasswordRepository
) : ViewModel() {

    var valid = false
    var oldPassword = ""
    var newPassword = ""
    var confirmPassword = ""

    private val disposables: CompositeDisposable = CompositeDisposable()
    private val result: MutableLiveData<ResultWrapper<ResetPassword>> = MutableLiveData()

    /**
     * The rules are checked in order and only the first failing rule posts its message key.
     * Returns valid, which this method sets on every call.
     */
    fun validateInputs(): Boolean {
        valid = false
        // The empty-field key is posted only when all three fields are empty; with oldPassword ""
        // and both new fields "abc1", this check passes and the later rules decide.
        if (oldPassword.isEmpty() && newPassword.isEmpty() && confirmPassword.isEmpty()) {
            result.postLoading("emptyFieldError")
        } else if (newPassword != confirmPassword) {
            result.postLoading("notMatchedPassword")
        } else if (!isValidPassword(newPassword)) {
            result.postLoading("passMinError")
        } else if (oldPassword == newPassword) {
            result.postLoading("alreadyMatch")
        } else {
            valid = true
        }
        return valid
    }

    fun changePassword() {
        if (validateInputs()) {
            // Idle is posted when the Single is subscribed, before the repository's result
            // arrives; the work is subscribed on the io scheduler and its result is delivered on
            // the main thread.
            repository.changePassword(
                oldPassword,
                newPassword
            ).doOnSubscribe(
                Consumer { result.postIdle() }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { resultWrapper ->
                        resultWrapper.value?.apply {
                            result.postSuccess(this)
                        } ?: run {
                            // With no data, the message the repository carried on is posted
                            // instead.
                            result.postLoading(resultWrapper.message)
                        }
                    },
                    { t ->

                        if (t.message == "Network is not available")
                            // Matched against the exact exception text; any other error, including
                            // one with a null message, maps to generalError.
                            result.postLoading("networkError")
                        else
                            result.postLoading("generalError")
                        logError(t)
                    }
                ).addTo(disposables)
        }
    }


    fun getResult(): LiveData<ResultWrapper<ResetPassword>> {
        return result
    }

    fun isNewPasswordValid(newPassword: String, confirmPassword: String): Boolean {
        return newPassword.equals(confirmPassword, true) && isValidPassword(newPassword)
    }
}
