/*
 * The setters store the code, identifier, user name and password in fields that the actions read
 * when they run, so the fragment must set them first. Each action sends a repository Single
 * through postInto. postInto subscribes on the io scheduler, delivers on the main thread, and
 * registers the subscription for disposal in onCleared. Resend and reset checks share one
 * LiveData, and the e-mail and phone checks share another, so observers cannot tell which call
 * posted.
 */
package app.login

import analytics.AnalyticsTracker
import analytics.ApiErrorInterceptor
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.model.ActivateAccount
import api.model.Verify
import api.model.VerifyAccount
import app.analytics2.AnalyticsEvent
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postIdle
import app.core.ui.postLoading
import app.core.ui.postSuccess
import app.prefs.PrefsStore
import com.jalnonix.main.data.model.AccessToken
import login.LoginRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Drives VerificationCodeFragment: the code of a registration (activate, then log in, then open
 * the store session), of a password reset, and of a new e-mail or phone number. Each call posts
 * the idle state when it starts, the value when it succeeds, and an error key otherwise.
 */
class VerificationCodeViewModel(
    private val verificationRepository: VerificationRepository,
    private val loginRepository: LoginRepository,
    private val userManager: PrefsStore,
    private val newRelicLogger: ApiErrorInterceptor,
    private val analyticsLayer: AnalyticsTracker
) : ViewModel() {

    /**
     * Holds every subscription made by postInto, so all of them end together when the ViewModel is
     * cleared.
     */
    private val compositeDisposable = CompositeDisposable()

    private val activationResult = MutableLiveData<ResultWrapper<ActivateAccount>>()
    private val loginResult = MutableLiveData<ResultWrapper<AccessToken>>()
    private val magentoLoginResult = MutableLiveData<ResultWrapper<Boolean>>()
    private val authTokenResult = MutableLiveData<ResultWrapper<VerifyAccount>>()
    private val verifyResult = MutableLiveData<ResultWrapper<Verify>>()

    val activationLiveData: LiveData<ResultWrapper<ActivateAccount>> = activationResult
    val loginLiveData: LiveData<ResultWrapper<AccessToken>> = loginResult

    /** The store session opened after a registration's login. */
    val magentoLoginLiveData: LiveData<ResultWrapper<Boolean>> = magentoLoginResult

    /** A code sent again, or a reset code checked (its value then holds the reset token). */
    val authTokenLiveData: LiveData<ResultWrapper<VerifyAccount>> = authTokenResult

    /** A new e-mail or phone number confirmed. */
    val verifyLiveData: LiveData<ResultWrapper<Verify>> = verifyResult

    /**
     * These start empty. Only otp is checked for emptiness; the identifier, user name and password
     * are sent as they stand.
     */
    private var otp = ""
    private var userIdentifier = ""
    private var username = ""
    private var password = ""

    fun setOtp(otp: String) {
        this.otp = otp
    }

    fun setUserIdentifier(txId: String) {
        userIdentifier = txId
    }

    fun setUsername(username: String) {
        this.username = username
    }

    fun setPassword(password: String) {
        this.password = password
    }

    private fun <T> MutableLiveData<ResultWrapper<T>>.postFailure(throwable: Throwable) {
        // Only that exact message text maps to networkError. Any other or null message becomes
        // generalError, with whatever errorCode the ApiErrorInterceptor holds at that moment.
        if (throwable.message == "Network is not available") postLoading("networkError")
        else postLoading("generalError", newRelicLogger.errorCode)
        throwable.logError()
    }

    /** An empty code is reported as emptyFieldError without a request. */
    private fun <T> checkOtp(result: MutableLiveData<ResultWrapper<T>>): Boolean {
        // Failing here returns before any Single is built, so no idle state is posted either.
        if (otp.isEmpty()) {
            result.postLoading("emptyFieldError")
            return false
        }
        return true
    }

    /**
     * Posts the idle state on subscribe, then the value (after [onValue]), or the result's error key
     * with its timestamp; a failed request posts networkError or generalError.
     */
    private fun <T : Any> Single<ResultWrapper<T>>.postInto(
        result: MutableLiveData<ResultWrapper<T>>,
        onValue: (T) -> Unit = {}
    ) {
        // doOnSubscribe sits above subscribeOn, so the idle post runs on the io thread when the
        // subscription starts.
        doOnSubscribe { result.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response.value?.let {
                    // onValue runs before postSuccess, so its side effect is finished before
                    // observers see the value.
                    onValue(it)
                    result.postSuccess(it)
                } ?: result.postLoading(response.message, response.timestamp)
            }, { result.postFailure(it) })
            .addTo(compositeDisposable)
    }

    fun activateUserAccount() {
        if (!checkOtp(activationResult)) return
        verificationRepository.activateAccount(userIdentifier, otp).postInto(activationResult)
    }

    /** Logs the new user in with the user name and password of the registration. */
    fun executeLogin() {
        loginRepository.login(username, password, false, "Signup").postInto(loginResult) {
            // Saves the card number already in PrefsStore with the registration password, not the
            // user name passed to login.
            userManager.saveCredentials(userManager.cardNumber, password)
        }
    }

    fun magentoLogin() {
        // Nothing here chains this call after executeLogin; the caller must order the two.
        loginRepository.loginWithMagento("Signup").postInto(magentoLoginResult)
    }

    fun resendOtpToUser() {
        // Needs no code, so there is no otp check. It posts into the same LiveData as
        // verifyUserOtp.
        verificationRepository.resendOtp(userIdentifier).postInto(authTokenResult)
    }

    fun verifyUserOtp() {
        if (!checkOtp(authTokenResult)) return
        verificationRepository.verifyOTP(userIdentifier, otp).postInto(authTokenResult)
    }

    /**
     * Posts into verifyResult, which verifyUserMobile shares.
     */
    fun verifyUserEmail() {
        if (!checkOtp(verifyResult)) return
        verificationRepository.verifyUserMail(userIdentifier, otp).postInto(verifyResult)
    }

    fun verifyUserMobile() {
        if (!checkOtp(verifyResult)) return
        verificationRepository.verifyUserMobileNumber(userIdentifier, otp).postInto(verifyResult)
    }

    fun logSignUpStatus(status: String) {
        analyticsLayer.track(
            TrackingEvent(
                AnalyticsEvent.RegisterEvent(status),
                TrackingEventType.SIGN_UP,
                ScreenTracker
            )
        )
    }

    override fun onCleared() {
        // After dispose, a CompositeDisposable disposes anything added later at once, so late
        // calls cannot post results.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }
}
