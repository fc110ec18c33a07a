/*
 * Wraps the SSO login, the Magento session call and the country lookup in RxJava Singles that
 * return ResultWrapper values. login picks a background sign-in with stored credentials, a
 * foreground sign-in with the given ones, or an immediate error. Both sign-in paths post the same
 * form, pass the reply through validator.handleSsoResponse, and save the token when an idToken is
 * present. They also clear stored credentials on "incorrectCredentialsError". loginWithMagento
 * builds its body from the tokens already held by tokenManager, so it depends on an earlier SSO
 * login having saved them.
 */
package login

import android.annotation.SuppressLint
import android.app.Application
import analytics.ApiErrorInterceptor
import app.auth.validation.LoginResponseHandler
import app.benefits.AccessTokenResponse
import app.benefits.toAccessToken
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.TokenStorage
import app.network.headers.AuthHeaders.credentialHeaders
import app.network.headers.AuthHeaders.magentoHeaders
import app.prefs.PrefsStore
import app.request2.MagentoLoginBody
import com.google.gson.Gson
import com.jalnonix.main.data.model.AccessToken
import com.jalnonix.main.data.remote.api.AjaxApi
import com.jalnonix.main.data.remote.api.LanvelorApi
import com.jalnonix.main.data.remote.api.SsoApi
import com.newrelic.agent.android.NewRelic
import io.reactivex.Single
class LoginRepository(
    private val ssoApi: SsoApi,
    private val ajaxApi: AjaxApi,
    private val lanvelorApi: LanvelorApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val userManager: PrefsStore,
    private val application: Application,
    private val newRelicLogger: ApiErrorInterceptor
) {

    /**
     * Builds a new form map on each call. country_id is "AE" for UAE users; otherwise
     * tempRegisterCountryId is sent as stored.
     */
    private fun buildLoginParams(username: String, password: String): HashMap<String, String> {
        return HashMap<String, String>().apply {
            put("username", username)
            put("password", password)
            put("requestCode", "true")
            put("grant_type", "password")
            put("redirect_url", "http://sso.example/jwt/mobile")
            put("country_id", if (userManager.isUaeUser()) "AE" else userManager.tempRegisterCountryId)
            put("skip_otp", "true")
        }
    }

    /**
     * Called only from login's fallback branch, when a background login is asked for but stored
     * credentials are not complete.
     */
    private fun recordRefreshTokenEntry(screenName: String) {
        NewRelic.recordCustomEvent(
            "EnteredRefreshToken", "EnteredRefreshToken", mapOf(
                // Only whether a token exists is reported, never the token itself
                "idToken" to if (tokenManager.getIdToken().isNullOrEmpty()) "" else "<redacted>",
                "Session_expire_time" to "${tokenManager.getExpiresIn()}",
                "UserId" to userManager.cardNumber,
                "ScreenName" to screenName
            )
        )
    }

    /**
     * On a value from handleMagentoResponse, calls verifyToken and returns ResultState.Failure
     * wrapping true. Otherwise it returns ResultState.Loading with a message and
     * newRelicLogger.errorCode as the timestamp.
     */
    @SuppressLint("CheckResult")
    fun loginWithMagento(loginType: String, originLoginUserSsoId: String? = null): Single<ResultWrapper<Boolean>> {
        // Session cookie header; the request below sends these headers
        val headers = defaultHeaders()
        // The PHPSESSID cookie is added only when an id is passed; with null, the default Magento
        // headers go out unchanged.
        if (originLoginUserSsoId != null) {
            headers["Cookie"] = "PHPSESSID=$originLoginUserSsoId"
        }
        val storeCode = LocaleHelper.getLanguage(application)
        // Example: language "ar" for a UAE user, or with tempRegisterCountryId "AE", gives
        // "uae_ar"; any other user gets "ar". `or` evaluates both sides.
        val magentoStoreCode =
            if (userManager.isUaeUser() or (userManager.tempRegisterCountryId == "AE")) "uae_$storeCode" else storeCode
        return ajaxApi.getUserSessionFromMagento(headers, magentoStoreCode, createSessionInfo())
            .map {
                validator.handleMagentoResponse(it, loginType)
            }
            .map { it ->
                it.value?.let {
                    // verifyToken gets an empty callback, so the returned result does not wait for
                    // it.
                    userManager.verifyToken(tokenManager.getIdToken()) {}
                    ResultWrapper(ResultState.Failure, true)
                } ?: run {
                        // Messages flagged with logMagentoError carry the response code and error body
                        when (it.message.isNotEmpty() && it.message.contains("logMagentoError")) {
                            true -> {
                                it.message.substringAfter("responseCode=").substringBefore('|')
                                it.message.substringAfter("errorBody=")
                                Gson().toJson(createSessionInfo())
                                val cardNumber = userManager.cardNumber
                                ResultWrapper(
                                    ResultState.Loading,
                                    message = "magentoLoginFailedError",
                                    timestamp = newRelicLogger.errorCode
                                )
                            }

                            else -> ResultWrapper(
                                ResultState.Loading,
                                message = it.message,
                                timestamp = newRelicLogger.errorCode
                            )
                        }
                    }
            }
    }

    /**
     * Order matters. A background request with complete stored data ignores username and password.
     * Any non-background request goes to foreground. A background request with incomplete data
     * makes no network call and returns NO_CREDENTIALS_EXIST.
     */
    fun login(
        username: String = "",
        password: String = "",
        isBackgroundLogin: Boolean,
        loginType: String
    ): Single<ResultWrapper<AccessToken>> {
        return when {
            userManager.isComplete() && isBackgroundLogin -> backgroundLogin(loginType)
            !isBackgroundLogin -> foregroundLogin(username, password, loginType)
            else -> {
                recordRefreshTokenEntry(loginType)
                Single.just(
                    ResultWrapper(
                    ResultState.Loading,
                    message = "incorrectCredentialsError",
                    timestamp = ApiErrorInterceptor.LoginError.NO_CREDENTIALS_EXIST.code
                ))
            }
        }
    }

    /**
     * A value is wrapped as ResultState.Failure even when its idToken is blank. In that case
     * nothing is saved and verifyToken is not called. With no value, the message is kept and
     * errorCode is attached.
     */
    private fun toAccessTokenResource(resource: ResultWrapper<AccessTokenResponse>): ResultWrapper<AccessToken> {
        return resource.value?.let {
            if (it.idToken.isNotBlank()) {
                tokenManager.saveAccessToken(it.toAccessToken())
                userManager.verifyToken(tokenManager.getIdToken()) {}
            }
            ResultWrapper(ResultState.Failure, it.toAccessToken())
        }
            ?: ResultWrapper(
                ResultState.Loading,
                message = resource.message,
                timestamp = newRelicLogger.errorCode
            )
    }

    /**
     * Signs in with the stored cardNumber and password instead of caller input.
     */
    private fun backgroundLogin(loginType: String): Single<ResultWrapper<AccessToken>> {
        return ssoApi.ssoLogin(
            authHeaders(), buildLoginParams(
                username = userManager.cardNumber,
                password = userManager.password
            )
        )
            .map {
                validator.handleSsoResponse(it, loginType)
            }
            .map {
                toAccessTokenResource(it)
            }
            .flatMap {
                // Only this exact message clears stored credentials; the result passes on
                // unchanged either way.
                if (it.message == "incorrectCredentialsError") {
                    userManager.clearCredentials()
                }
                Single.just(it)
            }

    }

    /**
     * Same chain as backgroundLogin, but the username and password come from the caller.
     */
    private fun foregroundLogin(
        userName: String,
        password: String,
        loginType: String
    ): Single<ResultWrapper<AccessToken>> {
        return ssoApi.ssoLogin(
            authHeaders(),
            buildLoginParams(username = userName, password = password)
        )

            .map {
                validator.handleSsoResponse(it, loginType)
            }
            .map {
                toAccessTokenResource(it)
            }
            .flatMap {
                if (it.message == "incorrectCredentialsError") {
                    userManager.clearCredentials()
                }
                Single.just(it)
            }
    }

    /**
     * An unsuccessful response and a null body both end as ResultState.Loading with "noDataError".
     * Example: codes "AE", null, "SA" give "AE,,SA", because null codes become empty entries.
     */
    fun getCountries(storeId: String): Single<ResultWrapper<String>> {
        return ssoApi.getCountries(authHeaders(), storeId)
            .map { if (it.isSuccessful) ResultWrapper(ResultState.Failure, it.body()) else ResultWrapper(ResultState.Loading) }
            .map {
                it.value?.let {
                    val codes = mutableListOf<String>().apply {
                        it.forEach { item ->
                            add(item.code.orEmpty())
                        }
                    }
                    return@map ResultWrapper(ResultState.Failure, codes.joinToString(","))
                }
                ResultWrapper(ResultState.Loading, message = "noDataError")
            }
    }

    /**
     * Reads the tokens at call time, so each call reflects whatever tokenManager currently holds.
     */
    private fun createSessionInfo(): MagentoLoginBody {
        return MagentoLoginBody(tokenManager.getIdToken(), tokenManager.getAccessToken())
    }

    private fun defaultHeaders(): HashMap<String, String> {
        return magentoHeaders()
    }

    private fun authHeaders(): HashMap<String, String> {
        return credentialHeaders()
    }

    /**
     * Treats the stored create time as epoch seconds. Example: created at 1000, now 1600,
     * expiresIn 3600 gives 3000. The result goes negative once the session has expired.
     */
    fun getRemainingSessionSeconds(): Long {
        val currentTimeStamp = System.currentTimeMillis() / 1000
        val createdAt = tokenManager.getCreateTime()
        val timeElapsed = currentTimeStamp - createdAt
        return tokenManager.getExpiresIn() - timeElapsed
    }
}
