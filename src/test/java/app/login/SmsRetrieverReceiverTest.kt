/*
 * Feeds hand-built intents to the SMS retriever broadcast receiver and records what it passes on
 * to its consent listener. The listener appends either the consent intent or the word timeout to
 * calls, so each test can assert on the order and count of reports. receive builds an intent with
 * the given action, a Status holding the status code and an optional consent intent, then delivers
 * it synchronously through onReceive.
 */
package app.login

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmsRetrieverReceiverTest {

    /**
     * Holds intents and the string timeout in the order they arrive, which is why the element type
     * is Any?.
     */
    private val calls = mutableListOf<Any?>()

    private val receiver = SmsRetrieverReceiver().apply {
        listener = object : SmsConsentListener {
            override fun onConsentIntent(intent: Intent?) {
                calls.add(intent)
            }

            override fun onTimeout() {
                calls.add("timeout")
            }
        }
    }

    private fun receive(action: String, statusCode: Int, consent: Intent? = null) {
        val intent = Intent(action)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(statusCode))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent)
        receiver.onReceive(RuntimeEnvironment.getApplication(), intent)
    }

    @Test
    fun theConsentPromptOfARetrievedSmsReachesTheCodeScreen() {
        val consent = Intent("consent")
        receive(SmsRetriever.SMS_RETRIEVED_ACTION, CommonStatusCodes.SUCCESS, consent)

        assertEquals(1, calls.size)
        // assertSame requires the receiver to hand over the very intent it was given.
        assertSame(consent, calls[0])
    }

    @Test
    fun onlySuccessAndTimeoutOfTheRetrieverAreReported() {
        receive(SmsRetriever.SMS_RETRIEVED_ACTION, CommonStatusCodes.TIMEOUT)
        // A network error under the right action and a success under another action must both be
        // ignored.
        receive(SmsRetriever.SMS_RETRIEVED_ACTION, CommonStatusCodes.NETWORK_ERROR)
        receive("other.action", CommonStatusCodes.SUCCESS, Intent("consent"))

        // Of the three broadcasts, only the timeout reaches the listener.
        assertEquals(listOf<Any?>("timeout"), calls)
    }
}
