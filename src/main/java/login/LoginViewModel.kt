package login

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import analytics.ApiErrorInterceptor
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import app.analytics2.AnalyticsEvent
import app.common.AppUtils
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postIdle
import app.core.ui.postLoading
import app.core.ui.postSuccess
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import fcm.FcmTokenRepository
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.jalnonix.main.data.model.AccessToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Each public action subscribes to a repository stream on the io scheduler, observes on the main
 * thread, and reports the outcome through one of three LiveData channels. Every subscription is
 * added to compositeDisposable so that onCleared can stop them all together.
 */
class LoginViewModel constructor(
    private val loginRepository: LoginRepository,
    private val fcmTokenRepository: FcmTokenRepository,
    private val tokenManager: TokenStorage,
    private val userManager: PrefsStore,
    private val newRelicLogger: ApiErrorInterceptor,
    private val analyticsLayer: AnalyticsTracker
) : ViewModel(){

    /**
     * Only validateInput reads this, and only in phone mode. Nothing here computes it, so the
     * caller must set it before calling ssoLogin.
     */
    internal var phoneNumberValid: Boolean = false
    //default value
    internal var phoneLoginMode : Boolean = true
    /**
     * The caller fills this in. ssoLogin sends it with password, and validateInput checks it as a
     * phone number or as an email depending on phoneLoginMode.
     */
    internal var username = ""
    internal var password = ""
    /**
     * This is evaluated once at construction, so a later change in userManager is not seen unless
     * the caller reassigns it. loadCountries uses it to choose the country code.
     */
    internal var ssoMode = !userManager.isUaeUser()
    private val compositeDisposable = CompositeDisposable()
    /**
     * ssoLogin, loginInBackground and the input errors of validateInput all share this, so an
     * observer of ssoLoginResult sees both validation keys and request outcomes.
     */
    private val loginLiveData: MutableLiveData<ResultWrapper<AccessToken>> = MutableLiveData()
    private val magentoLoginLiveData: MutableLiveData<ResultWrapper<Boolean>> = MutableLiveData()
    private val countriesLiveData: MutableLiveData<ResultWrapper<String>> = MutableLiveData()
    val ssoLoginResult: LiveData<ResultWrapper<AccessToken>>
        get() = loginLiveData

    val magentoLoginResult: LiveData<ResultWrapper<Boolean>>
        get() = magentoLoginLiveData

    val countriesResult: LiveData<ResultWrapper<String>>
        get() = countriesLiveData

    fun loadCountries() {
        // When ssoMode is true this requests "SA"; when it is false it requests "AE".
        loginRepository.getCountries(if(ssoMode){"SA"}else{"AE"})
            .doOnSubscribe { countriesLiveData.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result.value?.let {
                    // A result that carries a value is posted as success. A result without a value
                    // is passed on unchanged.
                    countriesLiveData.postSuccess(it)
                } ?: run {
                    // This is set directly rather than posted, which works because observeOn
                    // delivers this callback on the main thread.
                    countriesLiveData.value = result
                }
            }, { throwable ->
                if (throwable.message == "Network is not available")
                    // Only the exact message "Network is not available" maps to networkError. Any
                    // other throwable, including one with a null message, becomes generalError.
                    countriesLiveData.postLoading("networkError")
                else
                    countriesLiveData.postLoading("generalError")
                throwable.logError()
            }).addTo(compositeDisposable)
    }

    /**
     * Checks run in order and stop at the first failure, which posts its key to ssoLoginResult.
     * For example, in phone mode with username "5551234", a blank password and phoneNumberValid
     * false, the result is emptyFieldError, not notValidPhoneNumberError.
     */
    fun validateInput():Boolean {
        when {
            phoneLoginMode -> when {
                username.isBlank() -> {
                    loginLiveData.postLoading("emptyFieldError")
                    return false
                }
                password.isBlank() -> {
                    loginLiveData.postLoading("emptyFieldError")
                    return false
                }else -> when {
                    !phoneNumberValid -> {
                        loginLiveData.postLoading("notValidPhoneNumberError")
                        return false
                    }
                else -> return true
                }


            }

            else -> when {
                username.isBlank() -> {
                    loginLiveData.postLoading("emptyFieldError")
                    return false
                }
                password.isBlank() -> {
                    loginLiveData.postLoading("emptyFieldError")
                    return false
                }
                // This applies in email mode only: a non-blank username that fails
                // AppUtils.isValidEmail yields notEmailError.
                !AppUtils.isValidEmail(username) -> {
                    loginLiveData.postLoading("notEmailError")
                    return false
                }
                else -> return true
            }

        }
    }

    /**
     * Unlike ssoLogin, this runs no input validation and reports to magentoLoginResult instead of
     * ssoLoginResult.
     */
    fun magentoLogin(loginType:String, value: String?) {

        loginRepository.loginWithMagento(loginType , value)
            .doOnSubscribe { magentoLoginLiveData.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result.value?.let {

                    // The FCM token fetch starts before success is posted and completes
                    // asynchronously, so observers can see success before the token is stored.
                    fetchFcmToken()
                    magentoLoginLiveData.postSuccess(it)

                } ?: run {
                    magentoLoginLiveData.value = result
                }
            }, { throwable ->
                when (throwable.message) {
                    "Network is not available" -> magentoLoginLiveData.postLoading("networkError")
                    "timeout" -> {
                        // Only the timeout case sends an analytics event, tagged with loginType,
                        // and it does so before posting generalError.
                        analyticsLayer.track(
                            TrackingEvent(
                                AnalyticsEvent.LoginEvent("Login Failed (MAGENTO [0]):failed with error: The request timed out.", "Net lost", loginType, null), TrackingEventType.LOGIN, ScreenTracker
                            )

                        )
                        // Every non-network error branch passes the current
                        // newRelicLogger.errorCode as timeInMillis.
                        magentoLoginLiveData.postLoading("generalError", timeInMillis = newRelicLogger.errorCode)

                    }
                    "SSO Error" -> magentoLoginLiveData.postLoading("clearSessionError",
                        timeInMillis = newRelicLogger.errorCode)
                    else -> magentoLoginLiveData.postLoading("generalError", timeInMillis = newRelicLogger.errorCode)
                }

                throwable.logError()
            }).addTo(compositeDisposable)
    }

    /**
     * When validateInput fails, no request is made and the validation key it posted stays as the
     * latest value on ssoLoginResult.
     */
    fun ssoLogin(loginType: String)  {
        if (validateInput()){

            loginRepository.login(username, password, false, loginType)
                .doOnSubscribe { loginLiveData.postIdle() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    result.value?.let {

                        // This stores userManager.cardNumber together with the typed password, not
                        // the username field.
                        userManager.saveCredentials(userManager.cardNumber, password)
                        loginLiveData.postSuccess(it)

                    } ?: run {
                        loginLiveData.value = result
                    }
                }, { throwable ->
                    when (throwable.message) {
                        "Network is not available" -> loginLiveData.postLoading("networkError")
                        "SSO Error" -> loginLiveData.postLoading("clearSessionError", timeInMillis = newRelicLogger.errorCode)
                        else -> loginLiveData.postLoading("generalError", timeInMillis = newRelicLogger.errorCode)
                    }

                    throwable.logError()
                }).addTo(compositeDisposable)

        }
    }

    override fun onCleared() {
        // The guard keeps dispose from running twice. Disposing stops pending subscriptions from
        // posting after the view model is cleared.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }



    /**
     * This sends isBackgroundLogin = true and reuses loginLiveData, so its outcomes arrive on
     * ssoLoginResult exactly as those of ssoLogin do.
     */
    fun loginInBackground(loginType:String) {

        // username and password are left to the repository's defaults
        loginRepository.login(isBackgroundLogin = true, loginType = loginType)
            .doOnSubscribe { loginLiveData.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result.value?.let {

                    // In a background login the password field may never have been set, and a
                    // blank password is not saved.
                    if (password.isNotBlank()) {
                        userManager.saveCredentials(userManager.cardNumber, password)
                    }
                    loginLiveData.postSuccess(it)

                } ?: run {
                    loginLiveData.value = result
                }
            }, { throwable ->
                when (throwable.message) {
                    "Network is not available" -> loginLiveData.postLoading("networkError")
                    "SSO Error" -> loginLiveData.postLoading("clearSessionError", timeInMillis = newRelicLogger.errorCode)
                    else -> loginLiveData.postLoading("generalError", timeInMillis = newRelicLogger.errorCode)
                }

                throwable.logError()
            }).addTo(compositeDisposable)

    }


    @SuppressLint("CheckResult")
    fun fetchFcmToken() {
        // The listener runs once when the Firebase token task completes, whether it succeeded or
        // failed.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            onFcmTokenFetched(task)
        }
    }

    private fun onFcmTokenFetched(task: Task<String>) {
        if (task.isSuccessful) {

            // The token is stored locally before the upload starts, so it is kept even if
            // sendFcmToken fails. Upload errors are only logged.
            tokenManager.setFcmToken(task.result)
            fcmTokenRepository.sendFcmToken(task.result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { it.logError() })
                .addTo(compositeDisposable)
        } else {
            // On failure nothing is stored or sent, and if the exception is null nothing is logged
            // either.
            task.exception?.logError()
        }
    }

}
