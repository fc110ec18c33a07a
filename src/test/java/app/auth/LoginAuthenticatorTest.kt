/*
 * Builds the app's authenticated OkHttp client from NetworkModule against a local server, with
 * PrefsStore and TokenStorage sharing one preferences file, and calls a store endpoint with an
 * expired customer token. With saved credentials, the client signs in again, the retried call
 * succeeds and a new token is stored. Without them, the call returns 401 and no access token is
 * stored. Expiry is forced by issuing a 1-second token and moving the server clock 10 seconds
 * ahead.
 */
package app.auth

import analytics.AnalyticsTracker
import analytics.TrackingEvent
import android.provider.Settings
import android.content.Context
import app.di.NetworkModule
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import com.google.gson.Gson
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.LocalServer
import stubs.server.ServerState.TokenKind

@RunWith(RobolectricTestRunner::class)
class LoginAuthenticatorTest {

    private lateinit var server: LocalServer
    private val app = RuntimeEnvironment.getApplication()
    private val gson = Gson()
    private val prefs = app.getSharedPreferences("authenticator_test", Context.MODE_PRIVATE)
    private val userManager = PrefsStore(app, prefs, gson)
    private val tokenManager = TokenStorage(prefs, app)
    private val network = NetworkModule()
    /**
     * Lazy, so the client is built on first use, after setUp has started the server and set
     * ANDROID_ID.
     */
    private val client by lazy {
        network.provideAuthenticatedClient(
            app, network.provideHttpLoggingInterceptor(), network.provideConnectivityChecker(app),
            tokenManager, userManager, gson, object : AnalyticsTracker {
                override fun track(trackingEvent: TrackingEvent) {}
            }
        )
    }

    @Before
    fun setUp() {
        server = LocalServer.start()
        // A device has an ANDROID_ID, which TokenStorage stores with the tokens; Robolectric has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        // Cleared before each test so an oldResponse left by an earlier test can't affect this
        // one.
        SsoAuthenticator.oldResponse = null
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** A store call with an expired customer token: the saved credentials sign in again and the call is retried. */
    private fun addresses(customerToken: String) = client.newCall(
        Request.Builder().url("https://www.pharmacy.example/en/rest/V1/customers/me/addresses")
            .header("Authorization", "Bearer $customerToken").build()
    ).execute()

    @Test
    fun anExpiredSessionSignsInAgainWithTheSavedCredentials() {
        val user = server.state.findUser("9000000001")!!
        val stale = server.state.issue(TokenKind.CUSTOMER, user, 1)
        server.state.clockOffsetSeconds = 10
        userManager.saveCredentials("9000000001", "Secret#1")

        addresses(stale).use { assertEquals(200, it.code) }
        // A non-empty access token shows the new sign-in stored its tokens.
        assertNotEquals("", tokenManager.getAccessToken())
        // The stored bearer token must belong to the same member, showing the new sign-in used the
        // saved card number.
        assertEquals(user, server.state.userOf(TokenKind.CUSTOMER, tokenManager.getBearerMagentoToken().removePrefix("Bearer ")))
    }

    @Test
    fun withoutSavedCredentialsTheCallFailsAndNothingIsStored() {
        val user = server.state.findUser("9000000001")!!
        val stale = server.state.issue(TokenKind.CUSTOMER, user, 1)
        server.state.clockOffsetSeconds = 10

        addresses(stale).use { assertEquals(401, it.code) }
        // An empty access token shows that the failed call stored nothing.
        assertEquals("", tokenManager.getAccessToken())
    }
}
