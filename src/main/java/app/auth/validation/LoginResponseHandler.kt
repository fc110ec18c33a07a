/*
 * Turns Retrofit responses from the SSO login service, the store backend and other APIs into
 * ResultWrapper values: a usable body becomes the value in ResultState.Failure, and every error
 * becomes ResultState.Loading, usually with a message key string. handleSsoResponse and
 * handleMagentoResponse first handle null and non-2xx responses; non-2xx SSO responses go to
 * parseSsoResponse, which parses the error body as ErrorResponse and maps its status, action and
 * errorCode to keys. Login and sign-up failures are sent as tracking events through the injected
 * tracker, with the HTTP code stored in a field before the text is built. Unparsable bodies fall
 * back to generalError or a similar fixed key.
 */
package app.auth.validation

import app.analytics.AnalyticsLayer
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.jalnonix.main.data.bus.LiveBus
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import app.analytics2.AnalyticsEvent
import java.io.IOException
import java.net.HttpURLConnection
import app.benefits.ErrorResponse
import app.benefits.GlobalMessageResponse
import app.benefits.MagentoResponse
import app.benefits.ResultResponse
import app.benefits.TransactionsResponse
import retrofit2.Response
import timber.log.Timber
import app.core.ui.logError
import app.common.result.ResultState
import app.common.result.ResultWrapper
import zb.ErrorCode

/**
 * The only state is the two response-code fields; each is read only within the same call that set
 * it.
 */
class LoginResponseHandler(
    private val gson: Gson,
    private val analyticsLayer: AnalyticsTracker,
) {
    // ---------------------------------------------------------------------------------------------
    // region - Fields
    // ---------------------------------------------------------------------------------------------

    private var magentoResponseCode: Int = 0
    /**
     * Both codes hold the response.code() value from the latest call and are only read to build
     * tracking and message text.
     */
    private var ssoResponseCode: Int = 0

    // endregion

    fun parseErrorKey(string: String?): String {
        // Starts null so that any parse failure or missing message falls through to the
        // generalError default at the return.
        var key: String? = null
        try {
            // Only JsonSyntaxException is caught; any other exception from fromJson propagates to
            // the caller.
            val data: TransactionsResponse? =
                    gson.fromJson(string, TransactionsResponse::class.java)

            key =
                    if (data != null && data.messages != null)
                            // messages was checked non-null just before; a null message inside it
                            // still leaves key null.
                            data.messages!!.message
                    else
                        null
        } catch (e: JsonSyntaxException) {
            logError(e)
        }

        // A body whose parsed messages holds a message returns that text as the key; malformed
        // JSON, no messages or a null message all return generalError.
        return key ?: "generalError"
    }

    /**
     * Reads and parses the error body once as ErrorResponse; the body can be read only once, so
     * callers must not have read response.errorBody() beforehand.
     */
    fun <T> parseSsoResponse(
        response: Response<T>,
        loginType: String?
    ): ResultWrapper<T> {
        // Any failure while reading or parsing, including an IOException from string(), yields
        // null and so leads to handleSsoNullData.
        val errorResponse: ErrorResponse? = try {
            gson.fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
        } catch (e: Exception) {
            null
        }

        return if (errorResponse != null) {

            ssoResponseCode = response.code()
            try {
                // Only an ERROR or FAILED status is mapped further; any other status returns early
                // at the explicit return below.
                if (errorResponse.status.isErrorStatus()) {
                    // Token is expired.
                    if (isTokenExpired(errorResponse, response)) {
                        // The session-expired event is posted to LiveBus in addition to returning
                        // the logSSOError key.
                        logLoginFailure(
                            "Login Failed (SSO [" + ssoResponseCode + "]): Token expired " + errorResponse.message,
                            loginType
                        )
                        LiveBus.post(AnalyticsLayer.sessionExpired)
                        ResultWrapper(ResultState.Loading, message = "logSSOError")
                    } else {
                        // Example: a 400 token response whose message is a single space is not
                        // token-expired, because that needs an empty message, yet it is blank, so
                        // it reaches the Data is null branch and returns generalError.
                        if (!errorResponse.message.isBlank()) {
                            // A USER_MIGRATION action returns action:message, e.g.
                            // USER_MIGRATION:Please update, and is the only path under an error
                            // status that sends no tracking event.
                            if (!errorResponse.action.isBlank() && errorResponse.action == "USER_MIGRATION") {
                                ResultWrapper(
                                    ResultState.Loading,
                                    message = errorResponse.action + ":" + errorResponse.message
                                )
                            } else {
                                // Registration and activation URLs are reported as sign-up
                                // failures and all other URLs as login failures; this tracking
                                // runs before the key is chosen, so it happens whatever the
                                // errorCode.
                                if (response.raw().request.url.toString()
                                        .contains("users/register") || response.raw()
                                        .request.url.toString().contains("users/activate")
                                ) {
                                    trackSignUpFailure("Signup Failed (SSO [" + ssoResponseCode + "]): " + errorResponse.message)
                                } else {
                                    logLoginFailure(
                                        "Login Failed (SSO [" + ssoResponseCode + "]): " + errorResponse.message,
                                        loginType
                                    )
                                }

                                // SERVER_ERROR maps to generalError only when response.code() is 503;
                                // unknown codes pass the server message through unchanged.
                                if (!errorResponse.errorCode.isBlank()) {
                                    // Matching is exact and case-sensitive: invalid_request
                                    // matches only in lower case, while INVALID_REQUEST falls to
                                    // else and returns the raw server message.
                                    when (errorResponse.errorCode) {
                                        "SERVER_ERROR" -> ResultWrapper(
                                            ResultState.Loading,
                                            message = if (response.code() == 503) "generalError" else "serverError"
                                        )

                                        "INVALID_CLIENT_SECRET", "INVALID_CLIENT_ID", "invalid_request" -> ResultWrapper(
                                            ResultState.Loading,
                                            message = "generalErrorClearSessionError"
                                        )

                                        "INVALID_REFRESH_TOKEN", "USER_NOT_ASSOCIATED_WITH_TOKEN" -> ResultWrapper(
                                            ResultState.Loading,
                                            message = "clearSessionError"
                                        )

                                        "INCORRECT_CREDENTIALS" -> ResultWrapper(
                                            ResultState.Loading,
                                            message = "incorrectCredentialsError"
                                        )

                                        "INVALID_COUNTRY_USER" -> ResultWrapper(
                                            ResultState.Loading,
                                            message = "invalidCountryUser"
                                        )

                                        else -> ResultWrapper(
                                            ResultState.Loading,
                                            message = errorResponse.message
                                        )
                                    }
                                } else {
                                    // With no errorCode, the server message itself becomes the
                                    // key.
                                    ResultWrapper(ResultState.Loading, message = errorResponse.message)
                                }
                            }
                        } else {
                            // An error body that parsed but has a blank message is tracked with
                            // the same Data is null text used for an unparsable body.
                            logLoginFailure("Login Failed (SSO [" + ssoResponseCode + "]): Data is null", loginType)
                            ResultWrapper(ResultState.Loading, message = "generalError")
                        }
                    }
                } else {
                    // The explicit return leaves the function from inside the try; the result is
                    // generalError with nothing tracked.
                    return ResultWrapper(ResultState.Loading, message = "generalError")
                }
            } catch (e: Exception) {
                // Any exception thrown while mapping or tracking, not only IO ones, ends here and
                // yields SSOLoginFailedError.
                logError(e)
                Timber.i("SSO error body IO exception: %s", e.message)
                logLoginFailure("Login Failed (SSO [" + ssoResponseCode + "]): IO exception", loginType)
                ResultWrapper(ResultState.Loading, message = "SSOLoginFailedError")
            }
        } else {
            // Reached when the error body was missing, unreadable or unparsable; ssoResponseCode
            // is not updated here, so the code is passed in directly.
            handleSsoNullData(response.code(), loginType)
        }
    }

    private fun <T> isTokenExpired(errorResponse: ErrorResponse, response: Response<T>): Boolean {
        // All three must hold: the URL contains token, response.code() is 400, and the message is
        // empty rather than merely blank.
        return response.raw().request.url.toString().contains("token") &&
                response.code() == 400 && errorResponse.message.isEmpty()
    }

    private fun <T> handleSsoNullData(code: Int, loginType: String?): ResultWrapper<T> {
        // Example: a 502 with an unparsable body tracks Login Failed (SSO [502]): Data is null and
        // returns SSOLoginFailedError with no value.
        logLoginFailure("Login Failed (SSO [" + code + "]): Data is null", loginType)
        return ResultWrapper(ResultState.Loading, message = "SSOLoginFailedError")
    }

    /**
     * Truncates the status text to its first 99 characters and sends a null loginType as an empty
     * method; sign-up tracking below does neither.
     */
    private fun trackLoginFailure(loginStatus: String, loginType: String?) {
        analyticsLayer.track(
            TrackingEvent(
                AnalyticsEvent.LoginEvent(
                    name = loginStatus.take(99),
                    result = "Failed",
                    method = loginType.orEmpty(),
                    null
                ),
                TrackingEventType.LOGIN,
                ScreenTracker
            )
        )
    }

    private fun trackSignUpFailure(loginStatus: String) {
        analyticsLayer.track(
            TrackingEvent(
                AnalyticsEvent.RegisterEvent(
                    loginStatus
                ),
                TrackingEventType.SIGN_UP,
                ScreenTracker
            )
        )
    }

    /**
     * Checks in order: null response, non-2xx, then the body type. A MagentoResponse body is
     * judged by its isError flag; any other body is serialized back to JSON and inspected as a
     * GlobalMessageResponse.
     */
    fun <T> handleMagentoResponse(
        response: Response<T>?,
        loginType: String? = null
    ): ResultWrapper<T> {
        return if (response != null) {
            // Stored before any branch, so all tracking and message text below carries this code.
            magentoResponseCode = response.code()

            if (response.isSuccessful) {
                response.body()?.let {
                    val json = it.toJson()
                    if (it is MagentoResponse) {
                        if (!it.isError) {
                            ResultWrapper(state = ResultState.Failure, value = it)
                        } else {
                            logLoginFailure(
                                loginStatus = "Login Failed (Magento [" + magentoResponseCode + "]): " + it.message,
                                loginType
                            )
                            ResultWrapper(
                                state = ResultState.Loading,
                                message = "magentoLoginFailedError"
                            )
                        }
                    } else {
                        // This return exits handleMagentoResponse directly from inside let.
                        // Example: a body whose messages have status error and description [Out of
                        // stock] is neither error-free nor success, so the key is Out of stock; an
                        // empty description list gives generalError.
                        return when {
                            // True when the JSON does not parse as GlobalMessageResponse, or
                            // parses with no messages.
                            json.hasNoErrors() -> {
                                ResultWrapper(state = ResultState.Failure, value = it)
                            }

                            json.isSuccessStatus() -> {
                                ResultWrapper(state = ResultState.Failure, value = it)
                            }

                            else -> ResultWrapper(
                                state = ResultState.Loading,
                                message = json.getFirstErrorMessage() ?: "generalError"
                            )
                        }
                    }
                } ?: run {
                    // A 2xx response with no body, such as a 204, ends up here.
                    Timber.i("Model = %s", "null")
                    // Only the SSO login URL reports detail; response.body() is null here, so the
                    // errorBody part is the JSON text null.
                    if (response.raw().request.url.toString().contains("/sso/ajax/login")) {
                        logLoginFailure(
                            "Login Failed (Magento [" + magentoResponseCode + "]): Data is null",
                            loginType
                        )
                        // Example: a 204 from the SSO login URL is tracked and returns
                        // logMagentoError,responseCode=204|errorBody=null; other URLs return
                        // generalError with nothing tracked.
                        ResultWrapper(
                            state = ResultState.Loading,
                            message = "logMagentoError," +
                                    "responseCode=" + magentoResponseCode + "|" +
                                    "errorBody=" + gson.toJson(response.body())
                        )
                    } else {
                        ResultWrapper(ResultState.Loading, message = "generalError")
                    }
                }
            } else {
                Timber.i("Undefined error: %s", magentoResponseCode)
                // Three groups are handled differently: the SSO login URL, the e-prescription
                // backend prefix, and everything else by status code.
                if (response.raw().request.url.toString().contains("/sso/ajax/login")) {
                    // The placeholder remains only after an IOException; if response.errorBody() is null,
                    // errorBody becomes null and orEmpty() treats it as empty.
                    var errorBody: String? = "Failed to collect ErrorBody."
                    try {
                        errorBody = response.errorBody()?.string()
                    } catch (e: IOException) {
                        logError(e)
                    }

                    // gson.toJson turns the string into a quoted, escaped JSON literal, so the
                    // tracked text shows the body in quotes, or the word null.
                    logLoginFailure(
                        "Login Failed (Magento [" +
                                magentoResponseCode + "]): " + gson.toJson(errorBody),
                        loginType
                    )

                    // The checks run in this order, so a body containing both phrases maps to
                    // magentoLoginOrJWTFailed; with Internal server error, 504 gives generalError,
                    // 503 magentoLoginEmptyBody and 500 serverError.
                    if (errorBody.orEmpty().contains("Invalid login or jwt provided")) {
                        ResultWrapper(state = ResultState.Loading, message = "magentoLoginOrJWTFailed")
                    } else if (errorBody.orEmpty().contains("Internal server error")) {
                        ResultWrapper(
                            state = ResultState.Loading,
                            message = when (magentoResponseCode) {
                                504 -> "generalError"
                                503 -> "magentoLoginEmptyBody"
                                else -> "serverError"
                            }
                        )
                    } else {
                        // Unmatched bodies put the code and the JSON-quoted body into the key,
                        // e.g. logMagentoError,responseCode=502|errorBody="Bad gateway".
                        ResultWrapper(
                            state = ResultState.Loading,
                            message = "logMagentoError," +
                                    "responseCode=" + magentoResponseCode + "|" +
                                    "errorBody=" + gson.toJson(errorBody)
                        )
                    }
                } else if (response.raw().request.url.toString()
                        .contains("https://eprescription.example/backend/api/v2/")
                ) {
                    // Uses the parsed error.message; a read or parse failure, or a missing error
                    // or message, gives generalError. Nothing is tracked for this prefix.
                    ResultWrapper(
                        state = ResultState.Loading,
                        message = (try {
                            gson.fromJson(
                                response.errorBody()?.string(),
                                ResultResponse::class.java
                            )
                        } catch (e: Exception) {
                            null
                        })?.error?.message ?: "generalError"
                    )
                } else {
                    // Only 401, 400 and 404 have their own keys; every other code, such as 500,
                    // gives generalError.
                    when (magentoResponseCode) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> ResultWrapper(
                            ResultState.Loading,
                            message = "notAuthorized"
                        )

                        // Only the ErrorResponse message is used, with none of the errorCode
                        // mapping done in parseSsoResponse.
                        HttpURLConnection.HTTP_BAD_REQUEST -> ResultWrapper(
                            ResultState.Loading,
                            message = (try {
                                gson.fromJson(
                                    response.errorBody()?.string(),
                                    ErrorResponse::class.java
                                )
                            } catch (e: Exception) {
                                null
                            })
                                ?.message
                                ?: "generalError"
                        )

                        // Unlike the 400 case, only IOException is caught while reading; the text,
                        // or the placeholder, goes to parseErrorKey, which returns generalError
                        // when it finds no key.
                        HttpURLConnection.HTTP_NOT_FOUND -> {
                            var errorBody: String? = "Failed to collect ErrorBody."
                            try {
                                errorBody = response.errorBody()?.string()
                            } catch (e: IOException) {
                                logError(e)
                            }
                            ResultWrapper(
                                ResultState.Loading,
                                message = parseErrorKey(errorBody)
                            )
                        }

                        else -> ResultWrapper(
                            ResultState.Loading,
                            message = "generalError"
                        )
                    }
                }
            }
        } else {
            Timber.d("Response = null")
            ResultWrapper(state = ResultState.Loading, message = "generalError")
        }
    }

    /**
     * A 2xx response with a body returns that body as the value; a non-2xx response goes to
     * parseSsoResponse, which consumes the error body.
     */
    fun <T> handleSsoResponse(response: Response<T>?, loginType: String? = null): ResultWrapper<T> {
        return if (response != null) {
            // Set here and set again in parseSsoResponse when an error body parses; both store the
            // same code.
            ssoResponseCode = response.code()

            if (response.isSuccessful) {
                response.body()?.let {
                    ResultWrapper(state = ResultState.Failure, value = response.body())
                } ?: run {
                    Timber.i("SSO response body = %s", "null")
                    // A 2xx response with no body is tracked as a sign-up or login failure by URL
                    // and returns Loading with no message key, unlike the other error paths.
                    if (response.raw().request.url.toString().contains("users/register") || response.raw().request.url.toString().contains("users/activate")) {
                        trackSignUpFailure("Signup Failed (SSO [" + ssoResponseCode + "]): Data is null")
                        ResultWrapper(ResultState.Loading)
                    } else {
                        logLoginFailure("Login Failed (SSO [" + ssoResponseCode + "]): Data is null", loginType)
                        ResultWrapper(ResultState.Loading)
                    }
                }
            } else {
                parseSsoResponse(response, loginType)
            }
        } else {
            Timber.d("Response = null")
            // A null response is the only path giving emptyResponseError; handleMagentoResponse
            // gives generalError for the same case.
            ResultWrapper(
                state = ResultState.Loading,
                message = "emptyResponseError"
            )
        }
    }

    /**
     * The check of the app's own APIs: a body is the value, in the Failure state the screens read
     * as data; an error body gives its message key (see parseErrorKey); no response or no body
     * gives generalError, in the Loading state the screens read as an error.
     */
    fun <T> handleResponse(response: Response<T>?): ResultWrapper<T> {
        if (response == null) return ResultWrapper(ResultState.Loading, message = "generalError")
        if (response.isSuccessful) {
            return response.body()?.let { ResultWrapper(ResultState.Failure, it) }
                ?: ResultWrapper(ResultState.Loading, message = "generalError")
        }
        return ResultWrapper(ResultState.Loading, message = parseErrorKey(response.errorBody()?.string()))
    }

    /**
     * Null when the text does not parse, has no messages, or has an empty description list.
     */
    private fun String?.getFirstErrorMessage(): String? = this.parseErrorResponse()?.messages?.description?.firstOrNull()

    /**
     * Catches only JsonSyntaxException; other exceptions from Gson propagate to the handler branch
     * that called it.
     */
    private fun String?.parseErrorResponse(): GlobalMessageResponse? {
        return try {
            gson.fromJson(this, GlobalMessageResponse::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    /**
     * False only when the text parses and has a non-null messages field; the text is parsed twice
     * for this check.
     */
    private fun String?.hasNoErrors(): Boolean {
        return !(this.parseErrorResponse() != null && parseErrorResponse()?.messages != null)
    }

    /**
     * Exact comparison with the two ErrorCode values; any other status leads parseSsoResponse to
     * generalError.
     */
    private fun String?.isErrorStatus(): Boolean {
        return this == ErrorCode.ERROR.value || this == ErrorCode.FAILED.value
    }

    /**
     * An exact, case-sensitive match, so Success or SUCCESS does not count as success.
     */
    private fun String?.isSuccessStatus(): Boolean {
        return this.parseErrorResponse()?.messages?.status == "success"
    }

    /**
     * Every login failure in this class goes through here to the analytics tracker; nothing is
     * written to the log.
     */
    private fun logLoginFailure(
        loginStatus: String,
        loginType: String?
    ) {
        trackLoginFailure(
            loginStatus,
            loginType
        )
    }

    /**
     * Uses the injected Gson, so its settings decide the JSON that hasNoErrors, isSuccessStatus
     * and getFirstErrorMessage parse.
     */
    private fun Any?.toJson(): String {
        return gson.toJson(this)
    }
}
