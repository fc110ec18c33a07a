/*
 * Reports failed login, token and account-proxy HTTP calls as New Relic custom events while
 * passing every request and response through unchanged. intercept picks a handler by URL
 * substring, each handler maps the HTTP status or parsed body to a code in one of three enums, and
 * the record methods turn that code into an event named from the enum plus the user identifier
 * from the preferences store. The shared errorCode field is reset at the start of each call and
 * left holding the last recorded code. Header values and password parameters are masked before
 * request details go into event attributes.
 */
package analytics

import app.analytics.ExceptionEvent
import app.benefits.AccessTokenResponse
import app.benefits.ErrorResponse
import app.core.ui.logError
import zb.ErrorCode
import app.network.headers.AuthHeaders
import app.prefs.PrefsStore
import com.google.gson.Gson
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Trace
import com.jalnonix.main.data.bus.LiveBus
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

/* OkHttp interceptor that reports failed login and token calls to New Relic */
class ApiErrorInterceptor(
    private val gson: Gson,
    private val userManager: PrefsStore
) : Interceptor {

    /**
     * Holds the code of the last event recorded by this instance, or 0 when the latest handled
     * call raised none. Only this class writes it. It is a single field, so each intercepted call
     * overwrites the previous value.
     */
    var errorCode: Long = 0
        private set

    override fun intercept(chain: Interceptor.Chain): Response {
        // Reset errorCode to 0
        errorCode = 0
        // The URL text is used both for routing here and by handleIoException when the call fails.
        val request = chain.request()
        val requestURL = request.url.toString()
        try {
            // A failure in the network call skips all response handling and goes to the
            // IOException path below.
            val response = chain.proceed(request)

            // Only the first branch whose substring matches runs. URLs matching none of the three
            // groups are returned with no reporting.
            when {
                // Token and login calls get body-aware handling, including on HTTP success.
                requestURL.contains("oauth/token") ||
                        requestURL.contains("https://www.pharmacy.example/test/login-proxy-sso.php") -> {
                    handleLoginResponse(request, response)
                }

                // Ajax login calls are classified by HTTP status only.
                requestURL.contains("sso/ajax/login") ||
                        requestURL.contains("https://www.pharmacy.example/test/login-proxy-ajax.php") -> {
                    reportHttpError(request, response)
                }

                // Customer token calls are classified by HTTP status only, with separate proxy
                // codes.
                requestURL.contains("customer-sso/token") ||
                        requestURL.contains("https://www.pharmacy.example/test/login-proxy-magento-customer.php") -> {
                    reportProxyError(request, response)
                }
            }
            // The same response object is returned, so handlers must only peek at the body and
            // never consume it.
            return response
        } catch (e: IOException) {
            // The error is recorded, and then the same exception is rethrown to the caller. Non-IO
            // exceptions are not caught here and pass through unrecorded.
            throw handleIoException(e, request, requestURL)
        }
    }

    /**
     * Classifies a login or token response: error statuses are matched on status and body error
     * code, and successful responses are checked for a not-enabled status. Any exception inside is
     * caught and itself recorded as UNKNOWN_ERROR, so reporting never breaks the call.
     */
    fun handleLoginResponse(
        request: Request,
        response: Response
    ) {
        try {
            // peekBody copies the body into memory without consuming it, which keeps the original
            // response readable by the caller.
            val responseBody = response.peekBody(Long.MAX_VALUE)
            if (!response.isSuccessful) {
                // A body that is not valid JSON for ErrorResponse yields null here instead of
                // throwing, and the 400 branch then falls to its else case.
                val errorResponse = try {
                    gson.fromJson<ErrorResponse>(responseBody.string(), ErrorResponse::class.java)
                } catch (e: Exception) {
                    null
                }

                // Example: a 400 whose parsed errorCode is INCORRECT_CREDENTIALS is recorded as
                // INVALID_LOGIN, code 10102, event name InvalidLogin-10102.
                when (response.code) {
                    // A null errorResponse or errorCode is turned into an empty string, which
                    // matches no case and becomes UNKNOWN_ERROR.
                    400 -> when (errorResponse?.errorCode ?: "") {
                        "INVALID_CLIENT_SECRET" -> recordLoginError(
                            LoginError.INVALID_CLIENT_SECRET,
                            buildSanitizedRequestParams(
                                request,
                                response,
                                "response_body" to gson.toJson(errorResponse ?: responseBody.string()),
                                "error_code" to LoginError.INVALID_CLIENT_SECRET.code.toString()
                            )
                        )

                        "INVALID_CLIENT_ID" -> recordLoginError(
                            LoginError.INVALID_CLIENT_ID,
                            buildSanitizedRequestParams(
                                request,
                                response,
                                "response_body" to gson.toJson(errorResponse ?: responseBody.string()),
                                "error_code" to LoginError.INVALID_CLIENT_ID.code.toString()
                            )
                        )

                        "INVALID_REFRESH_TOKEN" -> recordLoginError(
                            LoginError.INVALID_REFRESH_TOKEN,
                            buildSanitizedRequestParams(
                                request,
                                response,
                                "response_body" to gson.toJson(errorResponse ?: responseBody.string()),
                                "error_code" to LoginError.INVALID_REFRESH_TOKEN.code.toString()
                            )
                        )

                        "INCORRECT_CREDENTIALS" -> recordLoginError(
                            LoginError.INVALID_LOGIN,
                            buildSanitizedRequestParams(
                                request,
                                response,
                                "response_body" to gson.toJson(errorResponse ?: responseBody.string()),
                                "error_code" to LoginError.INVALID_LOGIN.code.toString()
                            )
                        )

                        "INVALID_COUNTRY_USER" -> recordLoginError(
                            LoginError.INVALID_COUNTRY,
                            buildSanitizedRequestParams(
                                request,
                                response,
                                "response_body" to gson.toJson(errorResponse ?: responseBody.string()),
                                "error_code" to LoginError.INVALID_COUNTRY.code.toString()
                            )
                        )

                        "invalid_request" -> recordLoginError(
                            LoginError.MISSING_PARAMETERS,
                            buildSanitizedRequestParams(
                                request,
                                response,
                                "response_body" to gson.toJson(errorResponse ?: responseBody.string()),
                                "error_code" to LoginError.MISSING_PARAMETERS.code.toString()
                            )
                        )

                        else -> recordLoginError(
                            LoginError.UNKNOWN_ERROR,
                            buildSanitizedRequestParams(
                                request,
                                response,
                                "response_body" to gson.toJson(errorResponse ?: responseBody.string()),
                                "error_code" to LoginError.UNKNOWN_ERROR.code.toString()
                            )
                        )
                    }
                    // A 500 status maps to SERVER_ERROR whatever the body says. Every other
                    // non-success status, for example 401 or 404, becomes UNKNOWN_ERROR.
                    500 -> recordLoginError(
                        LoginError.SERVER_ERROR,
                        buildSanitizedRequestParams(
                            request,
                            response,
                            "response_body" to gson.toJson(errorResponse ?: responseBody.string()),
                            "error_code" to LoginError.SERVER_ERROR.code.toString()
                        )
                    )

                    else -> recordLoginError(
                        LoginError.UNKNOWN_ERROR,
                        buildSanitizedRequestParams(
                            request,
                            response,
                            "response_body" to gson.toJson(errorResponse ?: responseBody.string()),
                            "error_code" to LoginError.UNKNOWN_ERROR.code.toString()
                        )
                    )
                }
            } else {
                // A 2xx response can still mean a refused login. The body is parsed as
                // AccessTokenResponse, and a parse failure gives null.
                val responseString = responseBody.string()
                val loginResponse = runCatching {
                    gson.fromJson(responseString, AccessTokenResponse::class.java)
                }.getOrNull()
                // Only the status field goes into the event body, so tokens from the success
                // payload are not sent.
                if (loginResponse?.status == ErrorCode.USER_NOT_ENABLED.value) {
                    recordLoginError(
                        LoginError.NOT_ENABLED,
                        buildSanitizedRequestParams(
                            request,
                            response,
                            "response_body" to gson.toJson(mapOf("status" to loginResponse.status)),
                            "error_code" to LoginError.NOT_ENABLED.code.toString()
                        )
                    )
                } else {
                    // A successful login without the not-enabled status leaves errorCode at 0.
                    errorCode = 0
                }
            }
        } catch (e: Exception) {
            // The fallback attributes are built by hand, without the header maps, so this path
            // does not depend on the builders that may have thrown.
            recordLoginError(
                LoginError.UNKNOWN_ERROR, hashMapOf(
                    "url" to request.url.toString(),
                    "http_status" to response.code.toString(),
                    "response_body" to "{\"exception\": \"${e.message ?: "No exception catch\"}"}",
                    "error_code" to LoginError.UNKNOWN_ERROR.code.toString()
                )
            )
            logError(e)
        }
    }

    /**
     * Marked for New Relic method tracing. Stores the code and sends the event; for example
     * INVALID_CLIENT_ID gives event name InvalidClientID-10103 under the APICallAndroid event
     * type.
     */
    @Trace
    fun recordLoginError(loginError: LoginError, params: MutableMap<String, String>) {
        errorCode = loginError.code
        // Copies the string map into a HashMap<String, Any>, which is the attribute type the New
        // Relic call takes.
        val attributes = HashMap<String, Any>(params)
        // The username attribute is added only when some identifier is found. getUsername is
        // called again for the value, so the preferences are read twice.
        if (!getUsername().isNullOrBlank()) {
            attributes["username"] = getUsername()
        }
        NewRelic.recordCustomEvent(
            EVENT_TYPE_API, "${loginError.eventName}-${loginError.code}", attributes
        )
    }

    /**
     * Handles ajax login responses. Only non-success statuses are recorded, and any exception
     * while building the event is itself recorded as UNKNOWN_ERROR.
     */
    fun reportHttpError(request: Request, response: Response) {
        try {
            if (!response.isSuccessful) {
                // The body is peeked, not consumed, because the caller still reads this response.
                val responseBody = response.peekBody(Long.MAX_VALUE)
                when (response.code) {
                    // Only the 401 case includes the actual body text. The other statuses send a
                    // fixed placeholder.
                    401 -> recordApiError(
                        HttpStatusError.INVALID_TOKEN,
                        buildRequestParams(
                            request,
                            response,
                            "response_body" to responseBody.string(),
                            "error_code" to HttpStatusError.INVALID_TOKEN.code.toString()
                        )
                    )

                    // A 500 status is recorded as SERVER_ERROR, code 10201, with an empty body
                    // attribute.
                    500 -> recordApiError(
                        HttpStatusError.SERVER_ERROR,
                        buildRequestParams(
                            request,
                            response,
                            "response_body" to "",
                            "error_code" to HttpStatusError.SERVER_ERROR.code.toString()
                        )
                    )

                    // A 503 status maps to EMPTY_REQUEST_BODY, code 10203, with the literal body
                    // text HTML.
                    503 -> recordApiError(
                        HttpStatusError.EMPTY_REQUEST_BODY,
                        buildRequestParams(
                            request,
                            response,
                            "response_body" to "HTML",
                            "error_code" to HttpStatusError.EMPTY_REQUEST_BODY.code.toString()
                        )
                    )

                    else -> recordApiError(
                        HttpStatusError.UNKNOWN_ERROR,
                        buildRequestParams(
                            request,
                            response,
                            "response_body" to "",
                            "error_code" to HttpStatusError.UNKNOWN_ERROR.code.toString()
                        )
                    )
                }
            } else {
                // Reset errorCode to 0
                errorCode = 0
            }
        } catch (e: Exception) {
            // A null exception message appears as the text null inside the JSON-like string.
            recordApiError(
                HttpStatusError.UNKNOWN_ERROR, hashMapOf(
                    "url" to request.url.toString(),
                    "http_status" to response.code.toString(),
                    "response_body" to "{\"exception\": \"${e.message}\"}",
                    "error_code" to HttpStatusError.UNKNOWN_ERROR.code.toString()
                )
            )
            logError(e)
        }
    }

    /**
     * Same pattern as reportHttpError, but for customer token calls, using ProxyError codes in the
     * 10300 range.
     */
    fun reportProxyError(request: Request, response: Response) {
        try {
            if (!response.isSuccessful) {
                val responseBody = response.peekBody(Long.MAX_VALUE)
                // For 400 and 401 the peeked body text is included. For 500 and other statuses the
                // body attribute is empty.
                when (response.code) {
                    400 -> recordProxyError(
                        ProxyError.INVALID_PARAMETERS,
                        buildRequestParams(
                            request,
                            response,
                            "response_body" to responseBody.string(),
                            "error_code" to ProxyError.INVALID_PARAMETERS.code.toString()
                        )
                    )

                    401 -> recordProxyError(
                        ProxyError.INVALID_TOKEN,
                        buildRequestParams(
                            request,
                            response,
                            "response_body" to responseBody.string(),
                            "error_code" to ProxyError.INVALID_TOKEN.code.toString()
                        )
                    )

                    // For example a 502 reaches the else branch and is recorded as
                    // UNKNOWN_ERROR-10300.
                    500 -> recordProxyError(
                        ProxyError.SERVER_ERROR,
                        buildRequestParams(
                            request,
                            response,
                            "response_body" to "",
                            "error_code" to ProxyError.SERVER_ERROR.code.toString()
                        )
                    )

                    else -> recordProxyError(
                        ProxyError.UNKNOWN_ERROR,
                        buildRequestParams(
                            request,
                            response,
                            "response_body" to "",
                            "error_code" to ProxyError.UNKNOWN_ERROR.code.toString()
                        )
                    )
                }
            } else {
                // Reset errorCode to 0
                errorCode = 0
            }
        } catch (e: Exception) {
            // The fallback event carries only url, status, exception text and code, with no header
            // attributes.
            recordProxyError(
                ProxyError.UNKNOWN_ERROR, hashMapOf(
                    "url" to request.url.toString(),
                    "http_status" to response.code.toString(),
                    "response_body" to "{\"exception\": \"${e.message}\"}",
                    "error_code" to ProxyError.UNKNOWN_ERROR.code.toString()
                )
            )
            logError(e)
        }
    }

    /**
     * Records a transport failure under the same URL groups as intercept and returns the exception
     * unchanged so intercept can throw it. Because no response exists, the exception message is
     * stored in the http_status attribute.
     */
    fun handleIoException(e: IOException, request: Request, requestURL: String): IOException {

        when {
            requestURL.contains("oauth/token") ||
                    requestURL.contains("https://www.pharmacy.example/test/login-proxy-sso.php") -> {
                // Login failures with a message are recorded as UNKNOWN_ERROR, code 10100.
                if (e.message != null) {
                    recordLoginError(
                        LoginError.UNKNOWN_ERROR, hashMapOf(
                            "url" to request.url.toString(),
                            "http_status" to e.message.toString(),
                            "response_body" to "{\"exception\": \"${e.message}\"}",
                            "error_code" to LoginError.UNKNOWN_ERROR.code.toString()
                        )
                    )
                } else {
                    // When the exception has no message, an ExceptionEvent with its text is posted
                    // on LiveBus first, and the event is then recorded as FAKE_ERROR, code 10199.
                    LiveBus.post(ExceptionEvent(e.toString()))
                    recordLoginError(
                        LoginError.FAKE_ERROR, hashMapOf(
                            "url" to request.url.toString(),
                            "http_status" to "No exception catch",
                            "response_body" to "{\"exception\": \" ${e}\"}",
                            "error_code" to LoginError.FAKE_ERROR.code.toString()
                        )
                    )
                }
            }
            // For ajax and customer token URLs, a null message is turned into the text null
            // instead of being handled separately.
            requestURL.contains("sso/ajax/login") ||
                    requestURL.contains("https://www.pharmacy.example/test/login-proxy-ajax.php") -> {
                recordApiError(
                    HttpStatusError.UNKNOWN_ERROR, hashMapOf(
                        "url" to request.url.toString(),
                        "http_status" to e.message.toString(),
                        "response_body" to "{\"exception\": \"${e.message}\"}",
                        "error_code" to HttpStatusError.UNKNOWN_ERROR.code.toString()
                    )
                )
            }

            requestURL.contains("customer-sso/token") ||
                    requestURL.contains("https://www.pharmacy.example/test/login-proxy-magento-customer.php") -> {
                recordProxyError(
                    ProxyError.UNKNOWN_ERROR, hashMapOf(
                        "url" to request.url.toString(),
                        "http_status" to e.message.toString(),
                        "response_body" to "{\"exception\": \"${e.message}\"}",
                        "error_code" to ProxyError.UNKNOWN_ERROR.code.toString()
                    )
                )
            }
        }
        // URLs that match no group are not recorded, and the exception is still returned.
        return e
    }

    /**
     * Returns the identifier attached to events, or an empty string when none is available or
     * reading the store throws.
     */
    fun getUsername(): String {
        return try {
            val digitalCardId: String? = userManager.cardNumber
            val magentoUser = userManager.getUserInfo()
            when {
                // Order of preference: card number, then phone, then email. Blank values are
                // skipped, so a blank card number falls through to the phone.
                !digitalCardId.isNullOrBlank() -> digitalCardId
                !magentoUser?.phone.isNullOrBlank() -> magentoUser?.phone ?: ""
                !magentoUser?.email.isNullOrBlank() -> magentoUser?.email ?: ""
                else -> ""
            }
        } catch (t: Throwable) {
            // Any Throwable, not only exceptions, is logged at debug level and turned into an
            // empty identifier.
            Timber.d(t)
            ""
        }
    }

    /**
     * Same steps as recordLoginError with HttpStatusError codes. For example INVALID_TOKEN sends
     * InvalidToken-10202.
     */
    fun recordApiError(
        httpStatusError: HttpStatusError,
        params: MutableMap<String, String>
    ) {
        errorCode = httpStatusError.code
        val attributes = HashMap<String, Any>(params)
        if (!getUsername().isNullOrBlank()) {
            attributes["username"] = getUsername()
        }
        NewRelic.recordCustomEvent(
            EVENT_TYPE_API,
            "${httpStatusError.eventName}-${httpStatusError.code}",
            attributes
        )
    }

    /**
     * Same steps with ProxyError codes. For example INVALID_TOKEN sends InvalidToken-10303, so it
     * differs from the API event only by its code.
     */
    fun recordProxyError(
        proxyError: ProxyError,
        params: MutableMap<String, String>
    ) {
        errorCode = proxyError.code
        val attributes = HashMap<String, Any>(params)
        if (!getUsername().isNullOrBlank()) {
            attributes["username"] = getUsername()
        }
        NewRelic.recordCustomEvent(
            EVENT_TYPE_API,
            "${proxyError.eventName}-${proxyError.code}",
            attributes
        )
    }

    /**
     * Used for login calls, whose request text may hold credentials. The client-credential
     * Authorization value and password parameters are masked before the text is stored as
     * request_body. The caller's items are added last and override base keys with the same name.
     */
    fun buildSanitizedRequestParams(
        request: Request,
        response: Response,
        vararg items: Pair<String, String>
    ): MutableMap<String, String> {
        // describeRequest has already replaced the header values. This also masks the credential
        // value wherever else it appears in the text, such as the URL.
        val requestString = describeRequest(request)
            .replace(
                AuthHeaders.credentialHeaders()["Authorization"] ?: "",
                "Not available"
            )
        // sanitize password from params
        val sanitizedRequestParams = requestString.replace(Regex("password=.*?,"), "password=Not available,")
        // The caller's items include response_body and error_code, and putAll lets them override
        // the base keys.
        return buildBaseParams(request, response, "request_body" to sanitizedRequestParams).also { params ->
            params.putAll(items)
        }
    }

    /**
     * Used for ajax and customer token calls. It masks the Authorization value taken from the
     * other header set, but it does not apply the password replacement.
     */
    fun buildRequestParams(request: Request, response: Response, vararg items: Pair<String, String>): MutableMap<String, String> {
        val requestBody = describeRequest(request).replace(
            AuthHeaders.magentoHeaders()["Authorization"] ?: "",
            "Not available"
        )

        // request_body is passed as a base item, and the caller's pairs are added afterwards.
        return buildBaseParams(request, response,
            "request_body" to requestBody
        ).also { params ->
            params.putAll(items)
        }
    }

    /**
     * The Authorization and Cookie headers are replaced before toString, so their values do not
     * appear in the resulting text.
     */
    private fun describeRequest(request: Request): String {
        // Requests without either header are described as they are, without building a copy.
        if (request.header("Authorization") == null && request.header("Cookie") == null) {
            return request.toString()
        }
        // The copy is built from newBuilder, so the Request passed down the chain is not changed.
        val builder = request.newBuilder()
        if (request.header("Authorization") != null) builder.header("Authorization", "Not available")
        if (request.header("Cookie") != null) builder.header("Cookie", "Not available")
        return builder.build().toString()
    }

    fun buildBaseParams(
        request: Request,
        response: Response,
        vararg items: Pair<String, String>
    ): MutableMap<String, String> {
        // Converting the headers to a map keeps one value per name, the last one. Authorization is
        // always set, even when absent, so the key always appears. Cookie is matched
        // case-insensitively.
        val requestHeaders = request.headers.toMap().toMutableMap()
            .also { it["Authorization"] = "Not available" }
            .also { map -> map.keys.filter { k -> k.equals("Cookie", true) }.forEach { k -> map[k] = "Not available" } }
        // set replaces every Set-Cookie line with one masked value. The other response headers are
        // kept as they are.
        val responseHeaders = response.headers.newBuilder()
            .apply { if (response.header("Set-Cookie") != null) set("Set-Cookie", "Not available") }
            .build()
        val params = hashMapOf(
            "url" to request.url.toString(),
            "request_headers" to requestHeaders.toString(),
            "response_headers" to responseHeaders.toString(),
            "http_status" to response.code.toString()
        )
        // The items overwrite the four base keys if they use the same names.
        params.putAll(items)

        return params
    }

    /**
     * API error codes use the 10200 range. The event name is eventName joined to code with a
     * hyphen.
     */
    enum class HttpStatusError(val eventName: String, val code: Long) {
        UNKNOWN_ERROR("UnknownError", 10200),
        SERVER_ERROR("ServerError", 10201),
        INVALID_TOKEN("InvalidToken", 10202),
        EMPTY_REQUEST_BODY("EmptyRequestBody", 10203);
    }

    /**
     * Proxy error codes use the 10300 range, and some event names are shared with HttpStatusError.
     */
    enum class ProxyError(val eventName: String, val code: Long) {
        UNKNOWN_ERROR("UnknownError", 10300),
        SERVER_ERROR("ServerError", 10301),
        INVALID_PARAMETERS("InvalidParameters", 10302),
        INVALID_TOKEN("InvalidToken", 10303);
    }

    /**
     * Login codes use the 10100 range. The codes do not follow declaration order: NOT_ENABLED is
     * 10108 but is listed last, and FAKE_ERROR is 10199.
     */
    enum class LoginError(val eventName: String, val code: Long) {
        UNKNOWN_ERROR("UnknownError", 10100),
        SERVER_ERROR("ServerError", 10101),
        INVALID_LOGIN("InvalidLogin", 10102),
        INVALID_CLIENT_ID("InvalidClientID", 10103),
        INVALID_CLIENT_SECRET("InvalidClientSecret", 10104),
        MISSING_PARAMETERS("MissingParameters", 10105),
        INVALID_REFRESH_TOKEN("InvalidRefreshToken", 10106),
        INVALID_COUNTRY("InvalidCountry", 10107),
        NO_CREDENTIALS_EXIST("NotCredentialsExist", 10109),
        FAKE_ERROR("FakeError", 10199),
        NOT_ENABLED("NotEnabled", 10108);
    }

    /**
     * Every event from this class is recorded under the one event type.
     */
    companion object {
        const val EVENT_TYPE_API = "APICallAndroid"
    }
}
