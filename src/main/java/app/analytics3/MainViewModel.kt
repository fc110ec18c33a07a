/*
 * Exposes app-launch data, cart details, access-token results and login results to a screen as
 * LiveData, and sends analytics events for clicks, logins and promotions. Each load method
 * subscribes to a repository stream on the io scheduler and observes it on the main thread. It
 * posts idle on subscribe, then a success or an error key, and adds the subscription to one shared
 * CompositeDisposable that onCleared disposes. backgroundLogin can chain into ajaxLogin, which can
 * then register the FCM token, and timedBackgroundLogin schedules backgroundLogin from the
 * remaining session time. In the load and login error handlers, the message "Network is not
 * available" becomes "networkError" and every other message becomes "generalError".
 */
package app.analytics3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.HomeSliderClickEvent
import app.analytics2.AnalyticsEvent
import common.AppLifecycle
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postLoading
import app.core.ui.postSuccess
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import analytics.AnalyticsTracker
import analytics.ApiErrorInterceptor
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import fcm.FcmTokenRepository
import com.google.firebase.messaging.FirebaseMessaging
import com.jalnonix.main.data.model.AccessToken
import com.jalnonix.main.data.model.CartDetails
import com.jalnonix.main.data.remote.response.AppLaunchResponse
import login.LoginRepository
import java.util.concurrent.TimeUnit
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The seven collaborators are injected, and the class keeps no state of its own apart from the
 * LiveData holders and the disposable container below.
 */
class MainViewModel(
    private val loginRepository: LoginRepository,
    private val mainActivityRepository: MainActivityRepository,
    private val fcmTokenRepository: FcmTokenRepository,
    private val tokenManager: TokenStorage,
    private val analyticsLayer: AnalyticsTracker,
    private val newRelicLogger: ApiErrorInterceptor,
    private val userManager: PrefsStore
) : ViewModel() {

    /**
     * Holds every Rx subscription started here, including the FCM upload and the login timer, so
     * that onCleared can cancel them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Each mutable holder is private and is published through a read-only LiveData view, so only
     * this class can post to it.
     */
    private val mutableAppLaunch = MutableLiveData<ResultWrapper<AppLaunchResponse>>()
    val appLaunch: LiveData<ResultWrapper<AppLaunchResponse>> = mutableAppLaunch

    private val mutableCartDetails = MutableLiveData<ResultWrapper<CartDetails>>()
    val cartDetails: LiveData<ResultWrapper<CartDetails>> = mutableCartDetails

    private val mutableAccessToken = MutableLiveData<ResultWrapper<AccessToken>>()
    val accessToken: LiveData<ResultWrapper<AccessToken>> = mutableAccessToken

    /**
     * Receives the outcome of ajaxLogin, including the chained result when backgroundLogin falls
     * through to it.
     */
    private val mutableLoginState = MutableLiveData<ResultWrapper<Boolean>>()
    val loginState: LiveData<ResultWrapper<Boolean>> = mutableLoginState

    /**
     * Nothing in this class writes to this holder, and getCloseEvent hands out the mutable holder
     * itself, so callers both set and observe it.
     */
    private val closeEvent = MutableLiveData<Boolean>()

    /**
     * Set to true when a page shown over the splash screen asks to be closed.
     */
    fun getCloseEvent(): MutableLiveData<Boolean> = closeEvent

    /**
     * The hosts that get the sign-in headers: the trusted domains of the last app launch, null
     * before one arrived.
     */
    fun getLinksData(): List<String>? = appLaunch.value?.value?.trustedDomains

    /**
     * Logs in through Magento and registers the FCM token once the login succeeded.
     */
    private fun ajaxLogin(loginType: String) {
        // Posting idle in doOnSubscribe clears any earlier login result before the request starts.
        loginRepository.loginWithMagento(loginType)
            .doOnSubscribe { mutableLoginState.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    mutableLoginState.run {
                        when {
                            // A result in the Failure state is the branch that posts success,
                            // carrying whether result.value equals true, so null gives false, and
                            // then starts FCM token registration; every other state goes to the
                            // message mapping below.
                            result.state == ResultState.Failure -> {
                                postSuccess(result.value == true)
                                registerFcmToken()
                            }

                            else -> {
                                // The four known message keys are passed through unchanged, and
                                // any other message, null included, becomes "generalError"; each
                                // is posted with the API error interceptor's current errorCode.
                                when (result.message) {
                                    "serverError" -> {
                                        postLoading(
                                            "serverError",
                                            newRelicLogger.errorCode
                                        )
                                    }

                                    "magentoLoginEmptyBody" -> {
                                        postLoading(
                                            "magentoLoginEmptyBody",
                                            newRelicLogger.errorCode
                                        )
                                    }

                                    "magentoLoginOrJWTFailed" -> {
                                        postLoading(
                                            "magentoLoginOrJWTFailed",
                                            newRelicLogger.errorCode
                                        )
                                    }

                                    "incorrectCredentialsError" -> {
                                        postLoading(
                                            "incorrectCredentialsError",
                                            newRelicLogger.errorCode
                                        )
                                    }

                                    else -> {
                                        postLoading(
                                            "generalError",
                                            newRelicLogger.errorCode
                                        )
                                    }
                                }
                            }
                        }
                    }
                },
                { t ->
                    when (t.message) {
                        "Network is not available" -> {
                            // A missing network is posted as an error without an error code, while
                            // the other thrown cases go through postLoading with the interceptor's
                            // code.
                            mutableLoginState.postError("networkError")
                        }

                        "timeout" -> {
                            // Only a timeout is also recorded as a failed login event, with the
                            // login type as its method, before the same "generalError" result as
                            // the fallback is posted.
                            analyticsLayer.track(
                                TrackingEvent(
                                    AnalyticsEvent.LoginEvent(
                                        name = "Login Failed (MAGENTO [0]):failed with error: The request timed out.",
                                        result = "Net lost",
                                        method = loginType,
                                        null
                                    ),
                                    type = TrackingEventType.LOGIN,
                                    context = ScreenTracker
                                )
                            )
                            mutableLoginState.postLoading(
                                "generalError",
                                newRelicLogger.errorCode
                            )
                        }

                        else -> {
                            mutableLoginState.postLoading(
                                "generalError",
                                newRelicLogger.errorCode
                            )
                        }
                    }
                    // Every thrown error is logged after its state has been posted, whichever
                    // branch handled it.
                    t.logError()
                })
            .addTo(compositeDisposable)
    }

    /**
     * Logs in silently; once that succeeded the Magento login is run as well.
     */
    fun backgroundLogin(loginType: String) {

        // isBackgroundLogin is passed as true, and the result goes to accessToken, which is set to
        // idle on subscribe.
        loginRepository.login(
            isBackgroundLogin = true,
            loginType = loginType
        )
            .doOnSubscribe { mutableAccessToken.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    mutableAccessToken.run {
                        // On the branch that calls ajaxLogin, the outcome goes to loginState, and
                        // accessToken receives nothing further from this call.
                        when {
                            // The same loginType is passed on, so the fallback login and any
                            // timeout event it tracks use the caller's method name.
                            result.state == ResultState.Failure -> {
                                // try ajax login
                                ajaxLogin(loginType)
                            }

                            else -> {
                                // Assigning value directly works here because observeOn puts this
                                // callback on the main thread; the whole wrapper, including its
                                // state and message, is published.
                                value = result
                            }
                        }
                    }
                },
                { t ->
                    when (t.message) {
                        "Network is not available" -> {
                            // Only a network failure posts an error here; any other throwable
                            // posts "generalError" with the interceptor's code through
                            // postLoading, as in ajaxLogin.
                            mutableAccessToken.postError("networkError")
                        }

                        else -> {
                            mutableAccessToken.postLoading(
                                "generalError",
                                newRelicLogger.errorCode
                            )
                        }
                    }
                    t.logError()
                })
            .addTo(compositeDisposable)
    }

    /**
     * The destination is recorded with the button's name.
     */
    fun trackButtonClick(name: String, destination: String) {
        // Sent as a BUTTON_CLICKS event with ScreenTracker as its context, like the other tracking
        // calls here.
        analyticsLayer.track(
            TrackingEvent(
                AnalyticsEvent.ClickEvent(
                    buttonName = name,
                    destination = destination
                ),
                type = TrackingEventType.BUTTON_CLICKS,
                context = ScreenTracker
            )
        )
    }

    /**
     * Records a successful login by the given method, such as "Saved Password".
     */
    fun logEvent(method: String) {
        // The name and result are fixed and userInfo is always null, so only the method varies
        // between calls.
        analyticsLayer.track(
            TrackingEvent(
                AnalyticsEvent.LoginEvent(name = "Login Success", result = "Success", method = method, userInfo = null),
                TrackingEventType.LOGIN,
                ScreenTracker
            )
        )
    }

    /**
     * Loads the app launch data, whose trustedDomains feed getLinksData once a success has been
     * posted.
     */
    fun getAppLaunchData() {
        mainActivityRepository.loadAppLaunchData()
            .doOnSubscribe { mutableAppLaunch.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    result.value?.let {
                        // A result with a value is posted as success whatever its state; a null
                        // value is reported as "generalError", and the result's own message is
                        // dropped.
                        mutableAppLaunch.postSuccess(it)
                    } ?: run {
                        mutableAppLaunch.postError(message = "generalError")
                    }
                },
                { t ->
                    when (t.message) {
                        "Network is not available" -> {
                            mutableAppLaunch.postError("networkError")
                        }

                        else -> {
                            mutableAppLaunch.postError(message = "generalError")
                        }
                    }
                    t.logError()
                })
            .addTo(compositeDisposable)
    }

    /**
     * Loads the cart state into cartDetails, using the same idle, success and error steps as
     * getAppLaunchData.
     */
    fun getCartCount() {
        mainActivityRepository.getCartState()
            .doOnSubscribe { mutableCartDetails.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    result.value?.let {
                        mutableCartDetails.postSuccess(it)
                    } ?: run {
                        // Unlike the app launch load, a missing value forwards the result's own
                        // message as the error.
                        mutableCartDetails.postError(result.message)
                    }
                },
                { t ->
                    when (t.message) {
                        "Network is not available" -> {
                            mutableCartDetails.postError("networkError")
                        }

                        else -> {
                            mutableCartDetails.postError("generalError")
                        }
                    }
                    t.logError()
                })
            .addTo(compositeDisposable)
    }

    /**
     * Copies the five slider fields one to one into the promotion event and tags it
     * SELECT_PROMOTION.
     */
    fun trackPromotionSelected(item: HomeSliderClickEvent) {
        analyticsLayer.track(
            TrackingEvent(
                AnalyticsEvent.ViewPromotionEvent(
                    promotionId = item.promotionId,
                    promotionName = item.promotionName,
                    creativeName = item.creativeName,
                    creativeSlot = item.creativeSlot,
                    locationId = item.locationId
                ),
                type = TrackingEventType.SELECT_PROMOTION,
                context = ScreenTracker
            )
        )
    }

    /**
     * Runs a background login ten minutes before the remaining session time is used up.
     */
    fun timedBackgroundLogin(loginType: String) {
        // The delay is the remaining session seconds minus 600, so with 3600 seconds left the
        // timer fires after 3000 seconds. ignoreElements turns the tick into a completion, so the
        // first callback below is the completion action, and it runs on the io scheduler.
        Flowable.timer(
            loginRepository.getRemainingSessionSeconds() - 10 * 60,
            TimeUnit.SECONDS,
            Schedulers.io()
        )
            .ignoreElements()
            .subscribe({
                // The login runs only while the app is in the background and isComplete()
                // returns true.
                if (!AppLifecycle.get().isForeground() && (userManager.isComplete() == true))
                    // The timer fires once, so no further login is scheduled unless
                    // timedBackgroundLogin is called again.
                    backgroundLogin(loginType)
            }, {
                it.logError()
            }).addTo(compositeDisposable)
    }

    /**
     * Asks Firebase Messaging for the current registration token. On success the token is first
     * stored in the token storage and then passed to fcmTokenRepository.sendFcmToken, and a failed
     * upload is only logged.
     */
    private fun registerFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result

                tokenManager.setFcmToken(token)
                fcmTokenRepository.sendFcmToken(token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { },
                        { t ->
                            t.logError()
                        })
                    .addTo(compositeDisposable)
            } else {
                // When the token task fails, nothing is stored or sent; the exception can be null,
                // hence the ?. operator.
                task.exception?.logError()
            }
        }
    }

    public override fun onCleared() {
        // Disposing cancels every subscription added so far, including pending requests, the login
        // timer and the token upload, and the isDisposed check skips a second dispose.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
