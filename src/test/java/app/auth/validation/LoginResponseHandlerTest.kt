/*
 * Drives LoginResponseHandler directly with hand-built Retrofit responses and a real Gson, and
 * records every analytics event it emits in a list instead of sending it. Each test checks how the
 * handler turns a success, an error body, an unparseable body or a null response into a result
 * with a state, a value and a message key. The SSO test also checks the login event that was
 * recorded.
 */
package app.auth.validation

import analytics.AnalyticsTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import app.analytics2.AnalyticsEvent
import app.common.result.ResultState
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Response

class LoginResponseHandlerTest {

    /**
     * The tracker below fills this list. JUnit builds a new instance for each test, so each test
     * starts with an empty list, and tracked.single() depends on that.
     */
    private val tracked = mutableListOf<TrackingEvent>()

    private val handler = LoginResponseHandler(Gson(), object : AnalyticsTracker {
        override fun track(trackingEvent: TrackingEvent) {
            tracked.add(trackingEvent)
        }
    })

    /**
     * Wraps raw text, JSON or not, as an error body with a JSON media type, so the handler's Gson
     * parse sees exactly this text.
     */
    private fun errorBody(json: String) = json.toResponseBody("application/json".toMediaType())

    @Test
    fun aBodyIsTheValueAndAnErrorBodyGivesItsMessageKey() {
        val ok = handler.handleResponse(Response.success("points"))
        // A success with a body is reported under ResultState.Failure, with the body as its value.
        // Errors come back under Loading, as the next assertions show.
        assertEquals(ResultState.Failure, ok.state)
        assertEquals("points", ok.value)

        val failed = handler.handleResponse(
            Response.error<String>(404, errorBody("{\"error\":{\"message\":\"cardNotFound\",\"code\":\"404\"}}"))
        )
        assertEquals(ResultState.Loading, failed.state)
        assertNull(failed.value)
        assertEquals("cardNotFound", failed.message)
    }

    @Test
    fun anUnreadableErrorBodyOrNoResponseGivesGeneralError() {
        // The HTML body fails the JSON parse, and a null response has nothing to read. Both fall
        // back to the generalError key.
        assertEquals("generalError", handler.handleResponse<String>(Response.error(500, errorBody("<html>"))).message)
        assertEquals("generalError", handler.handleResponse<String>(null).message)
    }

    @Test
    fun wrongCredentialsAreTrackedAsALoginFailureOfTheLoginType() {
        val result = handler.handleSsoResponse<String>(
            Response.error(401, errorBody("{\"status\":\"ERROR\",\"message\":\"Wrong password\",\"errorCode\":\"INCORRECT_CREDENTIALS\"}")),
            "Email"
        )
        assertEquals(ResultState.Loading, result.state)
        assertEquals("incorrectCredentialsError", result.message)
        val event = tracked.single()
        assertEquals(TrackingEventType.LOGIN, event.type)
        assertEquals("Email", (event.params as AnalyticsEvent.LoginEvent).method)
        // The event name joins the path, the HTTP code and the server's message text: SSO, 401 and
        // Wrong password here.
        assertEquals("Login Failed (SSO [401]): Wrong password", (event.params as AnalyticsEvent.LoginEvent).name)
    }

    @Test
    fun aMagentoUnauthorizedAnswerGivesNotAuthorized() {
        // The body is an empty JSON object with no fields, so the notAuthorized key cannot come
        // from the body.
        val result = handler.handleMagentoResponse<String>(Response.error(401, errorBody("{}")))
        assertEquals("notAuthorized", result.message)
    }
}
