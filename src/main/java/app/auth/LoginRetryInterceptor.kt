/*
 * Retries cart calls once when they return 404, after renewing the cart id and tokens. intercept
 * hands the 404 to retryRequest, which posts to the cart URL for a new room id. On a 401 from that
 * call it gets a new token from the SSO token URL. When that is also rejected,
 * loginWithSavedCredentials runs the OAuth, ajax login and SSO token chain with the saved card
 * number and password. Tokens and the room id are written to TokenStorage before addAuthHeader
 * builds the retry, which for item calls also needs a rebuilt body holding the new room id.
 */
package app.auth

import android.app.Application
import app.analytics.IncorrectCredentials
import app.analytics.NotLoggedInEvent
import app.analytics2.AnalyticsEvent
import app.benefits.AccessTokenResponse
import app.benefits.AddToCartBodyFromResponse
import app.benefits.ErrorResponse
import app.benefits.toAccessToken
import app.common.LocaleHelper
import app.di.NetworkModule
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import app.request2.MagentoLoginBody
import app.request2.PurchaseProductBody
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import com.google.gson.Gson
import com.jalnonix.main.data.bus.LiveBus
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.util.concurrent.TimeUnit

class LoginRetryInterceptor(private val context: Application, private val tokenManager: TokenStorage, private val userManager: PrefsStore,  private val gson: Gson,  private val analyticsLayer: AnalyticsTracker) : Interceptor {

    /**
     * HTTP code of the latest ajax login, used only in the failure messages.
     */
    private var ajaxResponseCode: Int = 0
    /**
     * HTTP code of the latest OAuth token call, set before success is checked so every message
     * after it can quote it.
     */
    private var ssoResponseCode: Int = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        // Proceed with the original request and get the response
        var response: Response = chain.proceed(request)
        // A 404 from the cart endpoints: refresh the tokens and retry the request once
        if (response.code == 404 && (response.request.url.toString().contains("rest/V1/carts/mine/items")||response.request.url.toString().contains("rest/V1/carts/mine"))) {
            // The first response is closed to free its connection before the retry. When
            // retryRequest returns null, the original 404 is returned unchanged.
            response = retryRequest(response)?.let { response.close(); chain.proceed(it) } ?: response
        }
        return response
    }

    /**
     * The cart POST returns the quoted numeric id, which is stored as the room id: a body of
     * "1234" becomes 1234L. toLong throws when the body is not a number.
     */
    fun retryRequest(response: Response): Request? {
        val tokenResponse = requestCartToken()
        return if (tokenResponse.isSuccessful && (tokenResponse.body != null )) {
            tokenManager.setRoomId(tokenResponse.body?.string().toString().replace("\"","").toLong())
            trackLoginResult("Login Success", "Success")
            return addAuthHeader(response,tokenManager.getBearerMagentoToken() )
        } else {
            // Only a 401 gets further recovery; any other status falls through to null.
            when (tokenResponse.code) {
                //a 401 here: get a new Magento token, and when that fails as well
                //log in again with the credentials saved in userManager
                401 -> {
                    // Gets a new shop token with the stored id and access tokens, without the
                    // password.
                    val ssoTokenResponse = requestSsoToken()
                    if (ssoTokenResponse.isSuccessful && (ssoTokenResponse.body != null ))
                    {
                        val magentoToken = ssoTokenResponse.body?.string().toString().replace("\"","").trim()
                        tokenManager.setMagentoToken(magentoToken)
                        // The cart call is repeated now that the new token is stored, because
                        // requestCartToken reads its bearer header from tokenManager.
                        val cartTokenResponse = requestCartToken()
                        if (cartTokenResponse.isSuccessful && (cartTokenResponse.body != null ))
                        {
                            tokenManager.setRoomId( cartTokenResponse.body?.string().toString().replace("\"","").toLong())
                            trackLoginResult("Login Success", "Success")
                            return addAuthHeader(response,tokenManager.getBearerMagentoToken() )
                        }
                    }
                    else if (ssoTokenResponse.code==401)
                    {
                        return loginWithSavedCredentials(response)
                    }
                }
            }
            // Reached for statuses other than 401, and when the SSO token call or the second cart
            // call fails with a status not handled above.
            return null
        }
    }

    /**
     * Logs in again with the saved card number and password, then refreshes the shop token and the
     * room id. It returns the retry request, or null after logging the failure.
     */
    fun loginWithSavedCredentials(response: Response): Request? {
        if (userManager.isComplete()) {
            val tokenResponse = requestOauthToken()
            ssoResponseCode = tokenResponse.code
            return if (tokenResponse.isSuccessful && (tokenResponse.body != null ) ) {
                val tokenResult = gson.fromJson(
                    tokenResponse.body!!.string(),
                    AccessTokenResponse::class.java
                )
                // The access token has to be stored before the ajax login and SSO token calls,
                // whose bodies read it from tokenManager.
                tokenManager.saveAccessToken(tokenResult.toAccessToken())

                val ajaxLoginResponse = requestAjaxLogin()
                ajaxResponseCode = ajaxLoginResponse.code
                if (ajaxLoginResponse.isSuccessful && (ajaxLoginResponse.body != null) ) {

                    val ssoTokenResponse = requestSsoToken()
                    if (ssoTokenResponse.isSuccessful && (ssoTokenResponse.body != null) ) {
                        trackLoginResult("Login Success", "Success")
                        val magentoToken = ssoTokenResponse.body?.string().toString().replace("\"","").trim()
                        tokenManager.setMagentoToken(magentoToken)

                        // A cart 404 also needs a new room id, because the item body that
                        // addAuthHeader rebuilds embeds tokenManager.getRoomId(). The substring
                        // also matches the items URL.
                        if (response.code == 404 && response.request.url.toString().contains("rest/V1/carts/mine"))
                        {
                            val cartTokenResponse = requestCartToken()
                            if (cartTokenResponse.isSuccessful && (cartTokenResponse.body != null ))
                            {
                                tokenManager.setRoomId( cartTokenResponse.body?.string().toString().replace("\"","").toLong())
                                return addAuthHeader(response,tokenManager.getBearerMagentoToken() )
                            }
                        }
                        else {
                            // Other requests are retried with only the new token.
                            return addAuthHeader(response,tokenManager.getBearerMagentoToken())
                        }
                    }
                    // Reached when the SSO token call fails after the ajax login succeeded, or
                    // when the new room id cannot be fetched; the message quotes the OAuth status.
                    logLoginEvent( "Login Failed (SSO [$ssoResponseCode]): Data is null", "Saved Password")
                    null
                } else if (!ajaxLoginResponse.isSuccessful) {
                    // An empty or unparsable error body gives null, so the message ends after the
                    // colon.
                    val errorResponse = try {
                        gson.fromJson(
                            ajaxLoginResponse.body?.string(),
                            ErrorResponse::class.java
                        )
                    } catch (e: Exception) {
                        null
                    }
                    logLoginEvent("Login Failed (Magento [$ajaxResponseCode]): ${errorResponse?.message ?: ""}", "Saved Password")
                    null
                } else {
                    logLoginEvent( "Login Failed (SSO [$ssoResponseCode]): Data is null", "Saved Password")
                    null
                }
            } else if (!tokenResponse.isSuccessful && tokenResponse.code == 400) {
                // peekBody reads a copy, so the body of tokenResponse is left unread.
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
                logLoginEvent("Login Failed (SSO [$ssoResponseCode]): ${errorBody?.message ?: ""}", "Saved Password")
                return null
            } else if (!tokenResponse.isSuccessful) {
                // OAuth failures other than 400 end without an analytics event.
                null
            }
            else
            {
                // Reached only when the OAuth call succeeded but its body is null.
                logLoginEvent( "Login Failed (SSO [$ssoResponseCode]): Data is null", "Saved Password")
                null
            }
        }
        else {
            LiveBus.post(NotLoggedInEvent(response.request.url.toString()))
            return null
        }
    }

    // Add the Authorization header to the request
    fun addAuthHeader(response: Response,magentoToken: String):Request
    {
        // Clears the failure that SsoAuthenticator keeps, so the retry is not taken for a repeat.
        // The token passed in is already the bearer form and replaces any existing Authorization
        // header.
        SsoAuthenticator.oldResponse = null
        return if (response.request.url.toString().contains("rest/V1/carts/mine/items")) {
            val request = response.request.newBuilder()
                .header("Authorization", magentoToken)
            // Serializes the whole Request with Gson, so buildCartItemsBody can find the item that
            // the call was made with.
            val requsestBody = Gson().toJson(response.request)

            return request.post(buildCartItemsBody(requsestBody)).build()
        } else {
            val request = response.request.newBuilder()
                .header("Authorization", magentoToken)
            // Calls other than item calls keep their original body.
            request.build()
        }
    }

    /**
     * Posts an empty form to the cart URL with the current bearer token; the response body is the
     * cart id. Synchronized, so concurrent retries make these calls one at a time.
     */
    @Synchronized
    fun requestCartToken(): Response {
        val client = buildClient()
        val lng = LocaleHelper.getLanguage(context)
        val lang = if (userManager.isUaeUser() or (userManager.tempRegisterCountryId == "AE")) "uae_$lng" else lng

        val request: Request = Request.Builder()
            .url("https://www.shop.example/" + lang + "/rest/V1/carts/mine")
            .addHeader("Authorization", tokenManager.getBearerMagentoToken())
            .post(FormBody.Builder().build())
            .build()

        return client.newCall(request).execute()
    }

    /**
     * Parses the serialized request, takes the second entry of tags.invocationObj.arguments, and
     * reads it as a PurchaseProductBody. It builds a new body that keeps that item's sku and qty
     * but takes the cart id from tokenManager.getRoomId().
     */
    fun buildCartItemsBody(requsestBody: String): RequestBody {
        val cartBodyType = object : com.google.gson.reflect.TypeToken<AddToCartBodyFromResponse>() {}
        val cartBody = Gson().fromJson<AddToCartBodyFromResponse>(requsestBody, cartBodyType.type)
        val itemBodyType = object : com.google.gson.reflect.TypeToken<PurchaseProductBody>() {}
        val parsedBody = Gson().fromJson<PurchaseProductBody>( cartBody.tags.invocationObj.arguments[1].toString(), itemBodyType.type)
        val body = PurchaseProductBody(
            PurchaseProductBody.PurchaseItem(
                parsedBody.cartItem.sku,
                parsedBody.cartItem.qty,
                tokenManager.getRoomId()
            )
        )
        return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), Gson().toJson(body))
    }

    /**
     * Builds the OAuth password-grant form, with country_id set to AE for users with isUaeUser and
     * otherwise to the temporary registration country.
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
     * Reads the id and access tokens when called, so tokens saved just before this call are the
     * ones sent.
     */
    fun buildTokenBody(): RequestBody {
        val modelKWK = MagentoLoginBody(tokenManager.getIdToken(), tokenManager.getAccessToken())
        return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), Gson().toJson(modelKWK))
    }


    /**
     * Tracks the message cut to 99 characters, together with userManager.userInfo.
     */
    fun trackLoginResult(event: String, loginType: String) {
        analyticsLayer.track(
            TrackingEvent(
                AnalyticsEvent.LoginEvent(event.take(99),"Failed",loginType,userManager.userInfo),
                TrackingEventType.LOGIN,
                ScreenTracker,
            )
        )
    }



    /**
     * The headers come from AuthHeaders.magentoHeaders(); a missing key makes !! throw.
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
     * Posts only the JSON token body, with no extra headers; language en for an AE user gives the
     * prefix uae_en.
     */
    @Synchronized
    fun requestSsoToken(): Response {
        val client = buildClient()
        val lng = LocaleHelper.getLanguage(context)
        val lang = if (userManager.isUaeUser() or (userManager.tempRegisterCountryId == "AE")) "uae_$lng" else lng

        val request: Request = Request.Builder()
            .url(buildSsoTokenUrl(lang))
            .post(buildTokenBody())
            .build()

        return client.newCall(request).execute()
    }

    /**
     * Sends the saved card number as the username, with the client credentials header.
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
     * Builds a new client per call, without this interceptor or an authenticator, so token calls
     * never start another retry.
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

    fun buildAjaxLoginUrl(lang: String): String {
        return "https://www.shop.example/$lang/sso/ajax/login"
    }

    fun getHeaders(): HashMap<String, String> {
        return AuthHeaders.magentoHeaders()
    }

    fun buildSsoTokenUrl(lang: String): String {
        return "https://www.shop.example/$lang/rest/V1/integration/customer-sso/token"
    }

    fun getOauthTokenUrl(): String {
        return "https://accounts.shop.example/rest/oauth/token"
    }

    fun logLoginEvent( message: String, loginType: String) {
        trackLoginResult(message, loginType)
    }
}
