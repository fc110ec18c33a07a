/*
 * Lets OkHttp retry requests that failed authentication, renewing tokens first, or return null to
 * stop. authenticate checks the failure kept in SsoAuthenticator.oldResponse so the same URL and
 * code are not retried twice, then picks a case by URL and status. A 401 on an ordinary call first
 * fetches a new shop token from the customer-sso token URL. If that call is rejected,
 * handleAuthFailure logs in again with the saved card number and password: the OAuth password
 * grant, then the ajax login, then a new token. Each call blocks on a fresh client, and tokens are
 * saved to TokenStorage before later steps read them back.
 */
package app.auth

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.analytics.IncorrectCredentials
import app.analytics.NotLoggedInEvent
import app.analytics2.AnalyticsEvent
import app.benefits.AccessTokenResponse
import app.benefits.ErrorResponse
import app.benefits.toAccessToken
import app.common.LocaleHelper
import app.di.NetworkModule
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import app.request2.MagentoLoginBody
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import com.google.gson.Gson
import com.jalnonix.main.data.bus.LiveBus
import okhttp3.Authenticator
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.Route
import java.util.concurrent.TimeUnit

/*

This class refreshes the tokens on authentication failures and, if that doesn't work because of bad credentials,
posts this message on the LiveBus:
LiveBus.post(IncorrectCredentials)

 */

class LoginAuthenticator(private val context: Application, private val tokenManager: TokenStorage, private val userManager: PrefsStore,  private val gson: Gson,  private val analyticsLayer: AnalyticsTracker) : Authenticator {

    /**
     * HTTP code of the latest ajax login, kept only so the failure messages can quote it; it stays
     * 0 until the first attempt.
     */
    private var ajaxResponseCode: Int = 0
    /**
     * HTTP code of the latest OAuth token call, quoted in the failure messages; it is set before
     * success is checked.
     */
    private var ssoResponseCode: Int = 0
    /**
     * Runs on the main looper and is used only to delay the update of the shared last failure by
     * one second.
     */
    private val handler = Handler(Looper.getMainLooper())

    //if the last failed response has the same url and code as the current one,
    //the renewed token failed as well, so we give up and return null
    override fun authenticate(route: Route?, response: Response): Request? {
        // The last failed response is shared with SsoAuthenticator
        val oldResponse = SsoAuthenticator.oldResponse

        // Example: a 401 on the cart URL that follows a recorded 401 on the same URL returns null.
        // A 401 that follows a 404 on that URL goes on to the cases below.
        if (oldResponse != null) {
            // Compare request URL and response code
            if (oldResponse.request.url == response.request.url &&
                oldResponse.code == response.code) {
                // If they are the same, return null as the authentication was already tried
                return null
            }
            // If they are different, store the new response after a second
            handler.postDelayed({
                // Stored a second later on the main thread; until then the earlier failure stays
                // in place for the comparison. Nothing is stored if it was cleared or replaced
                // in the meantime.
                if (SsoAuthenticator.oldResponse === oldResponse) {
                    SsoAuthenticator.oldResponse = response
                }
            }, 1000)
        }
        else
        {
            //update it
            SsoAuthenticator.oldResponse = response
        }
        // The cases are checked in order. An OAuth 400 or 401 is caught first, and the OAuth URL
        // also counts as an auth URL, so it never reaches the token refresh.
        return when {
            isOauthFailure(response) -> {
                // Clearing the shared failure means the next attempt is not stopped by the
                // duplicate check.
                SsoAuthenticator.oldResponse = null
                LiveBus.post(IncorrectCredentials)
                null
            }
            // Any 401 outside the three login URLs first tries only a new token, which reuses the
            // stored id and access tokens without the password.
            !isAuthUrl(response) && response.code == 401 -> {
                // Runs synchronously on the thread OkHttp is using to authenticate.
                val tokenResponse = requestCartToken()
                if (tokenResponse.isSuccessful && (tokenResponse.body != null)) {
                    // The body is a JSON string, so its quotes are removed; for example, a body of
                    // "abc123" becomes abc123.
                    val magentoToken = tokenResponse.body?.string().toString().replace("\"","").trim()
                    tokenManager.setMagentoToken(magentoToken)
                    // The retry reads the bearer header back from tokenManager, so the token must
                    // be saved before this call.
                    return retryWithToken(response, magentoToken)
                } else if (tokenResponse.code == 401) {
                    // The stored tokens themselves were rejected, so the code falls back to a full
                    // login with the saved credentials.
                    return handleAuthFailure(response)
                } else {
                    // Any other status from the token call ends authentication with no retry.
                    null
                }
            }

            // A 400 from the ajax login or the SSO token URL is reported as wrong credentials; an
            // OAuth 400 was already handled above.
            isAuthUrl(response) && response.code == 400 -> {
                LiveBus.post(IncorrectCredentials)
                null
            }

            // A 401 from the SSO token URL means the stored access token is no longer accepted, so
            // only a full login can help.
            response.code == 401 && response.request.url.toString().contains("rest/V1/integration/customer-sso/token") -> {
                return handleAuthFailure(response)
            }

            else->{
                // Everything else ends here, for example a 403, or a 401 from the ajax login URL.
                null
            }
        }
    }


    /**
     * Runs the full login chain and returns either a request to retry or null. Any failure along
     * the way is logged to analytics before null is returned.
     */
    fun handleAuthFailure(response: Response): Request? {
        // When userManager.isComplete() is false, no login is tried; the event carries the URL
        // that failed.
        return if (userManager.isComplete()) {
            val tokenResponse = requestOauthToken()
            ssoResponseCode = tokenResponse.code
            if (tokenResponse.isSuccessful && (tokenResponse.body != null)) {
                val tokenResult = gson.fromJson(
                    tokenResponse.body!!.string(),
                    AccessTokenResponse::class.java
                )
                // The access token must be saved before the ajax login, because buildTokenBody
                // reads it from tokenManager.
                tokenManager.saveAccessToken(tokenResult.toAccessToken())

                val ajaxLoginResponse = requestAjaxLogin()
                ajaxResponseCode= ajaxLoginResponse.code
                if (ajaxLoginResponse.isSuccessful && (ajaxLoginResponse.body != null)) {
                    // When the call that failed was the SSO token request, the retry is a newly
                    // built token request whose body holds the new access token, not the old
                    // request with a header added.
                    if (response.request.url.toString().contains("rest/V1/integration/customer-sso/token"))
                    {
                        SsoAuthenticator.oldResponse = null
                        buildSsoTokenRequest()
                    }
                    else {
                        // For other URLs, a new token is fetched with the fresh access token and
                        // stored, then the original request is retried.
                        val cartTokenResponse = requestCartToken()
                        if (cartTokenResponse.isSuccessful && (cartTokenResponse.body != null)) {
                            val magentoToken = cartTokenResponse.body?.string().toString().replace("\"","").trim()

                            tokenManager.setMagentoToken(magentoToken)
                            retryWithToken(response, magentoToken)
                        } else null
                    }
                } else if(!ajaxLoginResponse.isSuccessful){
                    // An empty or unparsable error body gives null, so the message ends after the
                    // colon instead of throwing.
                    val errorResponse = try {
                        gson.fromJson(
                            ajaxLoginResponse.body?.string(),
                            ErrorResponse::class.java
                        )
                    } catch (e: Exception) {
                        null
                    }
                    // Example: a 500 with no readable message logs the status 500 in brackets and
                    // nothing after the colon.
                    logLoginFailure(
                        "Login Failed (Magento [$ajaxResponseCode]): ${errorResponse?.message ?: ""}",
                        "Saved Password")
                    null
                }
                else
                {
                    // Reached only when the ajax login succeeded but its body is null.
                    logLoginFailure(
                        "Login Failed (SSO [$ssoResponseCode]): Data is null",
                        "Saved Password"
                    )
                    null
                }
            } else if (!tokenResponse.isSuccessful && tokenResponse.code == 400) {
                // peekBody reads a copy of the body, so the response's own body is left unread.
                val responseBody = tokenResponse.peekBody(Long.MAX_VALUE) // peekBody allows reading the body

                val errorBody = try {
                    gson.fromJson(responseBody.string(), ErrorResponse::class.java)
                } catch (e: Exception) {
                    null
                }
                // Only this error code raises IncorrectCredentials; other 400 errors are only
                // logged.
                if (errorBody?.errorCode == "INCORRECT_CREDENTIALS") {
                    LiveBus.post(IncorrectCredentials)
                }
                logLoginFailure(
                    "Login Failed (SSO [$ssoResponseCode]): ${errorBody?.message ?: ""}",
                    "Saved Password")
                null
            } else if (!tokenResponse.isSuccessful) {
                // OAuth failures other than 400 end without an analytics event.
                null
            }
            else
            {
                // Reached only when the OAuth call succeeded but its body is null.
                logLoginFailure(
                    "Login Failed (SSO [$ssoResponseCode]): Data is null",
                    "Saved Password"
                )
                null
            }
        } else {
            LiveBus.post(NotLoggedInEvent(response.request.url.toString()))
            null
        }
    }

    /**
     * Clears the shared failure so the retried request is not taken for a duplicate. header()
     * replaces any Authorization value the request already had.
     */
    fun retryWithToken(response: Response, magentoToken: String): Request {
        SsoAuthenticator.oldResponse = null
        return response.request.newBuilder()
            .header("Authorization", tokenManager.getBearerMagentoToken())
            .build()
    }

    /**
     * Matches by substring, so each endpoint is recognised under any language prefix.
     */
    fun isAuthUrl(response: Response): Boolean {
        return response.request.url.toString().contains("https://accounts.shop.example/rest/oauth/token") ||
               response.request.url.toString().contains("sso/ajax/login") ||
               response.request.url.toString().contains("rest/V1/integration/customer-sso/token")
    }

    fun logLoginFailure(message: String, loginType: String) {
        trackLoginFailure(message, loginType)
    }

    /**
     * Builds the OAuth password-grant form. country_id is AE for users with isUaeUser, and
     * otherwise the temporary registration country id.
     */
    fun buildLoginForm(username: String, password: String): RequestBody {
        return FormBody.Builder()
            .add("username", username)
            .add("password", password)
            .add("requestCode", "true")
            .add("grant_type", "password")
            .add("redirect_url", "http://auth.shop.example/jwt/mobile")
            .add("country_id", if (userManager.isUaeUser()) "AE" else userManager.tempRegisterCountryId)
            .build()

    }

    /**
     * The stored id and access tokens are read at call time, so a token saved just before this
     * call is the one sent.
     */
    fun buildTokenBody(): RequestBody {
        val modelKWK = MagentoLoginBody(tokenManager.getIdToken(), tokenManager.getAccessToken())
        return Gson().toJson(modelKWK)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * Synchronized on this authenticator, so concurrent authentications make their token calls one
     * at a time. execute blocks until the response arrives.
     */
    @Synchronized
    fun requestCartToken(): Response {
        val client = buildClient()
        buildSsoTokenRequest()
        return client.newCall(buildSsoTokenRequest()).execute()
    }

    /**
     * Example: language en with tempRegisterCountryId AE gives the prefix uae_en; otherwise the
     * plain language code is used.
     */
    fun buildSsoTokenRequest(): Request {
        val lng = LocaleHelper.getLanguage(context)
        val lang = if (userManager.isUaeUser() or (userManager.tempRegisterCountryId == "AE")) "uae_$lng" else lng

        return Request.Builder()
            .url(buildSsoTokenUrl(lang))
            .post(buildTokenBody())
            .build()
    }

    /**
     * The three headers come from AuthHeaders.magentoHeaders(); a missing key makes !! throw a
     * NullPointerException.
     */
    @Synchronized
    fun requestAjaxLogin(): Response {
        val client = buildClient()
        val lng = LocaleHelper.getLanguage(context)
        val lang = if (userManager.isUaeUser() or (userManager.tempRegisterCountryId == "AE")) "uae_$lng" else lng

        val request: Request = Request.Builder()
            .url(buildAjaxLoginUrl(lang))
            .addHeader("Authorization", getHeaders()["Authorization"]!!)
            .addHeader("Content-Type", getHeaders()["Content-Type"]!!)
            .addHeader("X-Requested-With", getHeaders()["X-Requested-With"]!!)
            .post(buildTokenBody())
            .build()
        return client.newCall(request).execute()
    }


    /**
     * Sends the saved card number as the username, with the client credentials header from
     * AuthHeaders.
     */
    @Synchronized
    fun requestOauthToken(): Response {
        val client = buildClient()
        val request: Request = Request.Builder()
            .url(getOauthTokenUrl())
            .addHeader("Authorization", AuthHeaders.credentialHeaders()["Authorization"]!!)
            .post(buildLoginForm(userManager.cardNumber, userManager.password))
            .build()

        return client.newCall(request).execute()
    }

    /**
     * Builds a new client for each call. No authenticator is set on it, so a 401 on these calls
     * comes back as a response instead of triggering authentication again.
     */
    fun buildClient(): OkHttpClient =
        OkHttpClient().newBuilder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(NetworkModule().provideConnectivityChecker(context))
            .addInterceptor(NetworkModule().provideHttpLoggingInterceptor())
            .addInterceptor(NetworkModule().provideNewRelicLoggerInterceptor(gson,userManager))
            .addInterceptor(NetworkModule().provideHttpCache(context))
            .addInterceptor(NetworkModule().provideLocalServerInterceptor())
            .build()

    fun buildSsoTokenUrl(lang: String): String {
        return "https://www.shop.example/$lang/rest/V1/integration/customer-sso/token"
    }

    fun getHeaders(): HashMap<String, String> {
        return AuthHeaders.magentoHeaders()
    }

    fun buildAjaxLoginUrl(lang: String): String {
        return "https://www.shop.example/$lang/sso/ajax/login"
    }

    fun getOauthTokenUrl(): String {
        return "https://accounts.shop.example/rest/oauth/token"
    }

    /**
     * True only for the OAuth token URL with status 400 or 401.
     */
    fun isOauthFailure(response: Response): Boolean =
        isOauthRequest(response) && (response.code == 400 || response.code == 401)

    fun isOauthRequest(response: Response): Boolean =
        response.request.url.toString().contains("https://accounts.shop.example/rest/oauth/token")

    /**
     * The message is cut to its first 99 characters before it is tracked.
     */
    fun trackLoginFailure(event: String, loginType: String) {
        analyticsLayer.track(
            TrackingEvent(
                AnalyticsEvent.LoginEvent(event.take(99),"Failed",loginType,null),
                TrackingEventType.LOGIN,
                ScreenTracker,
            )
        )
    }
}
