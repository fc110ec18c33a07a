/*
 * Runs two login flows and push-token registration off the main thread with RxJava, and reports
 * each outcome through LiveData for the screen to observe. executeLoginInBackground feeds
 * tokenLiveData, while magentoLogin feeds booleanLiveData and, when its result holds a value,
 * calls fetchFcmToken. Both login calls post an idle state as they subscribe, map error messages
 * to states, and keep their subscriptions in compositeDisposable until onCleared disposes them.
 */
package login2

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.ApiErrorInterceptor
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import app.analytics2.AnalyticsEvent
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postLoading
import app.core.ui.postSuccess
import app.network.headers.TokenStorage
import fcm.FcmTokenRepository
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.jalnonix.main.data.model.AccessToken
import login.LoginRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LoginViewModel constructor(
    private val loginRepository: LoginRepository,
    private val languageRepository: MagentoApiHolder,
    private val fcmTokenRepository: FcmTokenRepository,
    private val tokenManager: TokenStorage,
    private val newRelicLogger : ApiErrorInterceptor,
    private val analyticsLayer : AnalyticsTracker
) : ViewModel() {


    /**
     * Once this has been disposed, any later addTo on it disposes the new subscription at once.
     */
    val compositeDisposable = CompositeDisposable()

    private val unitResult = MutableLiveData<ResultWrapper<Unit>>()
    val unitLiveData: LiveData<ResultWrapper<Unit>>
        get() = unitResult

    private val booleanResult = MutableLiveData<ResultWrapper<Boolean>>()
    val booleanLiveData: LiveData<ResultWrapper<Boolean>>
        get() = booleanResult

    private val tokenResult = MutableLiveData<ResultWrapper<AccessToken>>()
    val tokenLiveData: LiveData<ResultWrapper<AccessToken>>
        get() = tokenResult


    @SuppressLint("CheckResult")
    fun fetchFcmToken() {
        // The token arrives asynchronously in onFcmTokenTask, on the main thread by default for
        // Task listeners.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(::onFcmTokenTask)
    }

    private fun onFcmTokenTask(task: Task<String>) {
        // The token is stored in tokenManager before the upload, so it stays stored even if
        // sendFcmToken fails; the upload's success is ignored and only its error is logged.
        if (task.isSuccessful) {
            tokenManager.setFcmToken(task.result)
            fcmTokenRepository.sendFcmToken(task.result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { it.logError() })
        } else {
            task.exception?.let(::logError)
        }
    }

    fun executeLoginInBackground(loginType: String) {

        // doOnSubscribe sits above subscribeOn, so the idle state is set from the io thread and
        // must be posted rather than assigned.
        loginRepository.login(
            isBackgroundLogin = true,
            loginType = loginType
        )
            .doOnSubscribe { tokenResult.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A wrapper with a null value is assigned as is, which works here because
                // observeOn delivers this callback on the main thread.
                it.value?.let { token -> tokenResult.postSuccess(token) } ?: run {
                    tokenResult.value = it
                }
            }, {

                // Errors are matched on exact message text: "Network is not available" gives
                // networkError, "SSO Error" gives clearSessionError, and anything else, including
                // a null message, gives generalError; the last two pass the interceptor's
                // errorCode as timeInMillis.
                when(it.message){
                    "Network is not available" ->  tokenResult.postError("networkError")
                    "SSO Error" ->  tokenResult.postLoading("clearSessionError", timeInMillis = newRelicLogger.errorCode)
                    else -> tokenResult.postLoading("generalError", timeInMillis = newRelicLogger.errorCode)
                }

                it.logError()

            })
            .addTo(compositeDisposable)
    }

    fun magentoLogin(loginType: String) {

        loginRepository.loginWithMagento(loginType)
            .doOnSubscribe { booleanResult.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only null is checked, so a value of false still calls fetchFcmToken and is
                // posted as success.
                it.value?.let { loggedIn ->
                    // Register the FCM token once the login went through
                    fetchFcmToken()
                    booleanResult.postSuccess(loggedIn)
                } ?: run {
                    booleanResult.value = it
                }

            }, {

                when(it.message){
                    "timeout" ->{
                        // "timeout" also sends a LOGIN analytics event, then posts the same
                        // generalError state as the else branch.
                        analyticsLayer.track(TrackingEvent(
                            AnalyticsEvent.LoginEvent("Login Failed (MAGENTO [0]):failed with error: The request timed out.", "Net lost", loginType, null),
                            TrackingEventType.LOGIN,
                            ScreenTracker
                        ))

                        booleanResult.postLoading("generalError", timeInMillis = newRelicLogger.errorCode)
                    }
                    "SSO Error" ->  booleanResult.postLoading("clearSessionError", timeInMillis = newRelicLogger.errorCode)
                    "Network is not available" -> booleanResult.postError("networkError")
                    else -> booleanResult.postLoading("generalError", timeInMillis = newRelicLogger.errorCode)

                }
                it.logError()
            })
            .addTo(compositeDisposable)
    }



    /**
     * Disposing stops the login callbacks from posting into this ViewModel after it is cleared.
     */
    override fun onCleared() {
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
    }

    var loginInProgress: Boolean = false

}
