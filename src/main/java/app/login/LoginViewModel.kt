/*
 * Runs the login, account activation, OTP and email or mobile verification requests, and publishes
 * each outcome on a LiveData that the UI observes. Every request has the same shape: the matching
 * LiveData is set idle on subscribe, and the work runs on the IO scheduler with results delivered
 * on the main thread. A wrapper that carries a value becomes success, a wrapper with no value
 * becomes an error with its message, and a thrown error becomes the "networkError" or
 * "generalError" key. Requests read the mutable otp, userIdentifier, username and password fields,
 * so callers set those first. All subscriptions share one CompositeDisposable that onCleared
 * disposes.
 */
package app.login

import analytics.AnalyticsTracker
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
import fcm.FcmTokenRepository
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.jalnonix.main.data.model.AccessToken
import login.LoginRepository
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LoginViewModel(
    private val accessCodeRepository: VerificationRepository,
    private val loginRepository: LoginRepository,
    private val fcmTokenRepository: FcmTokenRepository,
    private val tokenManager: TokenStorage,
    private val userManager: PrefsStore,
    private val analyticsLayer: AnalyticsTracker
) : ViewModel() {
  // rx
  private val compositeDisposable = CompositeDisposable()

  //verifyResult
  private val verificationResult = MutableLiveData<ResultWrapper<Verify>>()
  /**
   * verifyUserOtp and resendOtpToUser both post to otpResult, so an observer cannot tell which
   * call produced an emission; verifyUserEmail and verifyUserMobile share verificationResult the
   * same way.
   */
  private val otpResult = MutableLiveData<ResultWrapper<VerifyAccount>>()
  private val activationResult = MutableLiveData<ResultWrapper<ActivateAccount>>()
  private val loginResult = MutableLiveData<ResultWrapper<AccessToken>>()
  /**
   * Holds the outcome of magentoLogin, whose success payload is a Boolean.
   */
  private val rememberResult = MutableLiveData<ResultWrapper<Boolean>>()

  //expose livedata
  val verificationLiveData: LiveData<ResultWrapper<Verify>> = verificationResult
  /**
   * The LiveData are exposed read-only, so only this ViewModel can post to them.
   */
  val otpLiveData: LiveData<ResultWrapper<VerifyAccount>> = otpResult
  val activationLiveData: LiveData<ResultWrapper<ActivateAccount>> = activationResult
  val loginLiveData: LiveData<ResultWrapper<AccessToken>> = loginResult
  val rememberLiveData: LiveData<ResultWrapper<Boolean>> = rememberResult

  /**
   * These fields are read when a request is built, not when it completes, so changing them later
   * has no effect on a request already in flight.
   */
  var otp = ""
  var userIdentifier = ""
  var username = ""
  var password = ""

  /**
   * The token arrives asynchronously, and the listener hands the finished task to
   * handleFcmTokenTask; this is called only after magentoLogin succeeds.
   */
  private fun requestFcmToken() {
    FirebaseMessaging.getInstance().token
        .addOnCompleteListener { task -> handleFcmTokenTask(task) }
  }

  /**
   * The token is stored locally before it is sent, so it is kept even if the upload fails; upload
   * failures and task exceptions are only logged and never reach any LiveData.
   */
  private fun handleFcmTokenTask(task: Task<String>) {
    when {
      task.isSuccessful -> {
        val result = task.result
        tokenManager.setFcmToken(result)
        // Adding the subscription to compositeDisposable lets onCleared cancel an upload still in
        // progress.
        fcmTokenRepository.sendFcmToken(result)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { it.logError() })
            .addTo(compositeDisposable)
      }
      else -> task.exception?.logError()
    }
  }

    /**
     * The request runs if either otp or userIdentifier is non-empty; when both are empty nothing
     * is posted and activationLiveData keeps its previous value.
     */
    fun activateUserAccount() {
        if (otp.isNotEmpty() || userIdentifier.isNotEmpty()) {
            // doOnSubscribe sits upstream of subscribeOn, so the idle state is posted from the IO
            // thread just before the request starts.
            accessCodeRepository.activateAccount(userIdentifier, otp)
                .doOnSubscribe { activationResult.postIdle() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { wrappedConfig ->
                        wrappedConfig.value?.let {
                            activationResult.postSuccess(it)
                        } ?: kotlin.run {
                            // A wrapper without a value is treated as a server-side failure, and
                            // its message is passed on as the error text.
                            activationResult.postError(wrappedConfig.message)
                        }
                    },

                    { error ->
                        if (error.message == "Network is not available")
                            // Only a throwable whose message is exactly "Network is not available"
                            // maps to "networkError"; any other message, including null, maps to
                            // "generalError", and the throwable is logged either way.
                            activationResult.postError("networkError")
                        else activationResult.postError("generalError")
                        error.logError()
                    }
                )
                .addTo(compositeDisposable)
        }
    }

    /**
     * Unlike the verification calls, this sends username and password without checking whether
     * they are empty.
     */
    fun executeLogin() {
        loginRepository.login(username, password, false, "Saved Password")
          .doOnSubscribe { loginResult.postIdle() }
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            { wrappedConfig ->
              wrappedConfig.value?.let {
                // The stored cardNumber from prefs is saved together with the password field
                // before success is posted, so an observer reacting to success already finds the
                // credentials saved.
                userManager.saveCredentials(userManager.cardNumber, password)
                loginResult.postSuccess(it)
              } ?: kotlin.run {
                loginResult.postError(wrappedConfig.message)
              }
            },
            { error ->
              if (error.message == "Network is not available")
                loginResult.postError("networkError")
              else loginResult.postError("generalError")
              error.logError()
            }
          )
          .addTo(compositeDisposable)
    }

    /**
     * This reads none of the input fields; on success it starts the FCM token request and then
     * posts to rememberResult.
     */
    fun magentoLogin(){
        loginRepository.loginWithMagento("Saved Password")
            .doOnSubscribe { rememberResult.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { wrappedConfig ->
                    wrappedConfig.value?.let {
                        requestFcmToken()
                        rememberResult.postSuccess(it)
                    } ?: kotlin.run {
                        // Unlike the other handlers, this assigns the returned wrapper directly
                        // instead of building an error, so observers receive it exactly as
                        // returned; direct assignment is allowed here because observeOn puts this
                        // callback on the main thread.
                        rememberResult.value = wrappedConfig
                    }
                },
                { error ->
                    if (error.message == "Network is not available")
                        rememberResult.postError("networkError")
                    else rememberResult.postError("generalError")
                    error.logError()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * This is synchronous and makes no request; it records status as a sign-up event tagged with
     * the ScreenTracker context.
     */
    fun logSignUpStatus(status: String) {
        analyticsLayer.track(
            TrackingEvent(
            AnalyticsEvent.RegisterEvent(status),
            TrackingEventType.SIGN_UP,
            context = ScreenTracker
        ))
    }

    /**
     * This has no input check, so it runs even with an empty userIdentifier, and it reports on the
     * same otpResult as verifyUserOtp.
     */
    fun resendOtpToUser() {
        accessCodeRepository.resendOtp(userIdentifier)
            .doOnSubscribe { otpResult.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { wrappedConfig ->
                    wrappedConfig.value?.let {
                        otpResult.postSuccess(it)
                    } ?: kotlin.run {
                        otpResult.postError(wrappedConfig.message)
                    }
                },

                { error ->
                    if (error.message == "Network is not available")
                        otpResult.postError("networkError")
                    else otpResult.postError("generalError")
                    error.logError()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * This uses the same either-field guard as activateUserAccount and reports on
     * verificationResult.
     */
    fun verifyUserEmail() {
        if (otp.isNotEmpty() || userIdentifier.isNotEmpty()) {
            accessCodeRepository.verifyUserMail(userIdentifier, otp)
                .doOnSubscribe { verificationResult.postIdle() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { wrappedConfig ->
                        wrappedConfig.value?.let {
                            verificationResult.postSuccess(it)
                        } ?: kotlin.run {
                            verificationResult.postError(wrappedConfig.message)
                        }
                    },

                    { error ->
                        if (error.message == "Network is not available")
                            verificationResult.postError("networkError")
                        else verificationResult.postError("generalError")
                        error.logError()
                    }
                )
                .addTo(compositeDisposable)
        }
    }

    /**
     * This mirrors verifyUserEmail but calls the mobile-number endpoint, posting to the same
     * verificationResult.
     */
    fun verifyUserMobile() {
        if (otp.isNotEmpty() || userIdentifier.isNotEmpty()) {
            accessCodeRepository.verifyUserMobileNumber(userIdentifier, otp)
                .doOnSubscribe { verificationResult.postIdle() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { wrappedConfig ->
                        wrappedConfig.value?.let {
                            verificationResult.postSuccess(it)
                        } ?: kotlin.run {
                            verificationResult.postError(wrappedConfig.message)
                        }
                    },

                    { error ->
                        if (error.message == "Network is not available")
                            verificationResult.postError("networkError")
                        else verificationResult.postError("generalError")
                        error.logError()
                    }
                )
                .addTo(compositeDisposable)
        }


    }

    /**
     * Disposing stops any pending callback from posting to LiveData after the ViewModel is gone;
     * the isDisposed check skips a second dispose.
     */
    override fun onCleared() {
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * This sends the entered otp with userIdentifier and reports on otpResult, behind the same
     * either-field guard.
     */
    fun verifyUserOtp() {
        if (otp.isNotEmpty() || userIdentifier.isNotEmpty()) {
            accessCodeRepository.verifyOTP(userIdentifier, otp)
                .doOnSubscribe { otpResult.postIdle() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { wrappedConfig ->
                        wrappedConfig.value?.let {
                            otpResult.postSuccess(it)
                        } ?: kotlin.run {
                            otpResult.postError(wrappedConfig.message)
                        }
                    },

                    { error ->
                        if (error.message == "Network is not available")
                            otpResult.postError("networkError")
                        else otpResult.postError("generalError")
                        error.logError()
                    }
                )
                .addTo(compositeDisposable)
        }
    }
}
