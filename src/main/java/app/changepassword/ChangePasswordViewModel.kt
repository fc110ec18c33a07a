/*
 * Holds the password form's values and runs the change-password request for
 * ChangePasswordFragment. The fragment pushes field text and arguments in through the setters
 * right before calling changePassword, which first validates locally and then calls the repository
 * on an IO thread. Every outcome goes to one LiveData: validation and error codes through
 * postLoading with a message, and a returned value through postSuccess. Subscriptions are
 * collected in disposables and disposed in onCleared.
 */
package app.changepassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.AppUtils.isValidPassword
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postIdle
import app.core.ui.postLoading
import app.core.ui.postSuccess
import api.model.PasswordUpdate
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import com.jalnonix.main.data.model.AccessToken
import fcm.FcmTokenRepository
import login.LoginRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ChangePasswordViewModel(
    private val repository: ChangePasswordRepository,
    private val loginRepository: LoginRepository,
    private val fcmTokenRepository: FcmTokenRepository,
    private val tokenManager: TokenStorage,
    private val userManager: PrefsStore
) : ViewModel() {

    private var newPassword = String()
    private var confirmPassword = String()
    private var passToken = String()
    private var userKey = String()
    private var userName = String()
    private var cachedValue = String()

    private val disposables = CompositeDisposable()
    private val changePasswordResult: MutableLiveData<ResultWrapper<PasswordUpdate>> = MutableLiveData()
    private val accessTokenResult: MutableLiveData<ResultWrapper<AccessToken>> =
        MutableLiveData()
    private val booleanResult: MutableLiveData<ResultWrapper<Boolean>> = MutableLiveData()

    fun getChangePasswordResult(): LiveData<ResultWrapper<PasswordUpdate>> = changePasswordResult

    fun setNewPassword(f: String) {
        newPassword = f
    }

    fun setConfirmPassword(g: String) {
        confirmPassword = g
    }

    fun setPassToken(h: String) {
        passToken = h
    }

    fun setUserKey(i: String) {
        userKey = i
    }

    fun setUserName(j: String) {
        userName = j
    }

    /**
     * Plain string equality, so it is case-sensitive and two empty strings count as a match.
     */
    fun passwordsMatch(newPass: String, confirmPass: String): Boolean {
        return newPass == confirmPass
    }

    /**
     * Posts at most one code and returns true only when both values are equal and pass
     * isValidPassword. Example: "" and "" gives emptyFieldError; "" and "abc" gives
     * notMatchedPassword, because a single empty field is treated as a mismatch; equal values that
     * fail isValidPassword give passMinError.
     */
    private fun validateInputs(): Boolean {
        when {
            (this.newPassword.isEmpty() && this.confirmPassword.isEmpty()) -> {
                changePasswordResult.postLoading("emptyFieldError")
            }
            (this.newPassword != this.confirmPassword) -> {
                changePasswordResult.postLoading("notMatchedPassword")
            }
            else -> if (isValidPassword(this.newPassword)) {
                return true
            } else {
                changePasswordResult.postLoading("passMinError")
            }
        }
        return false
    }

    override fun onCleared() {
        // Disposing stops any request still running from posting after the view model is gone.
        if (!disposables.isDisposed) disposables.dispose()
        super.onCleared()
    }

    /** ############################# API IMPLEMENTATION ############################# **/

    /** ############################# #1 ChangePassWord API ############################# **/
    fun changePassword() {
        // When validation fails nothing is sent; the code posted by validateInputs is the only
        // result.
        if (validateInputs()) {
            repository.setNewPassword(
                this.newPassword, this.confirmPassword, this.passToken
            )
                .doOnSubscribe { changePasswordResult.postIdle() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: ResultWrapper<PasswordUpdate> ->
                    result.value?.let {
                        // A wrapper with a value counts as success. One without a value passes its
                        // message through, which the fragment shows in a dialog unless it matches
                        // a known code.
                        changePasswordResult.postSuccess(it)
                    } ?: changePasswordResult.postLoading(result.message)

                }, { error ->
                    if (error.message == "Network is not available") {
                        // Only this exact error message maps to networkError; every other error
                        // becomes generalError. Both cases are logged.
                        changePasswordResult.postLoading("networkError")
                    } else {
                        changePasswordResult.postLoading("generalError")
                    }
                    logError(error)
                }).addTo(disposables)
        }
    }
}
