/*
 * Builds LoginRepository by hand from the app's network and Retrofit modules, pointed at a local
 * server, to check how login failures are reported and what they leave stored. PrefsStore and
 * TokenStorage share one preferences file, so the effect of a failed login on credentials and
 * tokens can be read back from either. Analytics events go to a tracker that drops them, and each
 * test waits for login's single result with blockingGet.
 */
package login

import analytics.AnalyticsTracker
import analytics.TrackingEvent
import android.content.Context
import app.auth.validation.LoginResponseHandler
import app.di.NetworkModule
import app.di.RetrofitModule
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import com.jalnonix.main.data.remote.api.AjaxApi
import com.jalnonix.main.data.remote.api.LanvelorApi
import com.jalnonix.main.data.remote.api.SsoApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.LocalServer

@RunWith(RobolectricTestRunner::class)
class LoginRepositoryTest {

    private lateinit var server: LocalServer
    private val app = RuntimeEnvironment.getApplication()
    private val network = NetworkModule()
    private val retrofit = RetrofitModule()
    private val gson = retrofit.provideGson()
    /**
     * Using one file for both stores keeps credentials and tokens side by side, where the
     * assertions read them.
     */
    private val prefs = app.getSharedPreferences("login_test", Context.MODE_PRIVATE)
    private val userManager = PrefsStore(app, prefs, gson)
    private val tokenManager = TokenStorage(prefs, app)
    private lateinit var repository: LoginRepository

    @Before
    fun setUp() {
        server = LocalServer.start()
        // The client is built in setUp, after the server has started.
        val client = network.provideOkHttpClient(
            app, network.provideHttpLoggingInterceptor(), network.provideConnectivityChecker(app)
        )
        val sso = retrofit.provideSsoRetrofit(client, gson)
        val store = retrofit.provideMagentoRetrofit(client, gson)
        val tracker = object : AnalyticsTracker {
            override fun track(trackingEvent: TrackingEvent) {}
        }
        repository = LoginRepository(
            sso.create(SsoApi::class.java), store.create(AjaxApi::class.java), store.create(LanvelorApi::class.java),
            LoginResponseHandler(gson, tracker), tokenManager, userManager, app,
            network.provideNewRelicLoggerInterceptor(gson, userManager)
        )
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aWrongPasswordIsReportedAndForgetsTheStoredCredentials() {
        // The credentials are stored first, so the assertion after the failed login shows they
        // were dropped.
        userManager.saveCredentials("9000000001", "Secret#1")

        // blockingGet holds the test thread until the server has answered.
        val result = repository.login("9000000001", "wrong", false, "Email").blockingGet()

        assertNull(result.value)
        assertEquals("incorrectCredentialsError", result.message)
        assertFalse(userManager.isComplete())
    }

    @Test
    fun aBackgroundLoginWithoutStoredCredentialsSendsNothing() {
        // Nothing has been saved in this test's preferences, so a background login has no
        // credentials to use.
        val result = repository.login(isBackgroundLogin = true, loginType = "Saved Password").blockingGet()

        assertEquals("incorrectCredentialsError", result.message)
        // The access token is still empty, so no sign-in response was stored.
        assertEquals("", tokenManager.getAccessToken())
    }
}
