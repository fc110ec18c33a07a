/*
 * Signs in using the same OkHttp client, Retrofit setup and SSO API that the app's DI modules
 * provide, with LocalServer running. The login body is converted and saved in TokenStorage, and
 * its bearer form is then used to fetch the user info. The order matters: the user info call only
 * has a token after the login response has been stored.
 */
package app.di

import android.content.Context
import android.provider.Settings
import app.benefits.toAccessToken
import app.network.headers.TokenStorage
import app.network.headers.AuthHeaders.credentialHeaders
import app.network.headers.AuthHeaders.tokenHeaders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.LocalServer

@RunWith(RobolectricTestRunner::class)
class LocalServerAppTest {

    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = LocalServer.start()
        // A device has its own id; Robolectric gives none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c0de")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun signInThroughTheAppsClientStoresTheToken() {
        val app = RuntimeEnvironment.getApplication()
        val network = NetworkModule()
        // The client is built with the app's logging interceptor and connectivity checker, so the
        // call passes through the same client chain the app uses.
        val client = network.provideOkHttpClient(app, network.provideHttpLoggingInterceptor(), network.provideConnectivityChecker(app))
        val retrofit = RetrofitModule()
        val sso = ApiModule().provideSsoApi(retrofit.provideSsoRetrofit(client, retrofit.provideGson()))

        // A password grant for seeded member 9000000001, with country_id SA sent alongside the
        // credentials.
        val fields = mapOf("username" to "9000000001", "password" to "Secret#1", "grant_type" to "password", "country_id" to "SA")
        val response = sso.ssoLogin(credentialHeaders(), fields).blockingGet()
        val tokens = TokenStorage(app.getSharedPreferences("tokens", Context.MODE_PRIVATE), app)
        // toAccessToken turns the login body into the AccessToken that TokenStorage keeps.
        tokens.saveAccessToken(response.body()!!.toAccessToken())

        // getBearerAccessToken reads back the token just saved, so a failed save would show up as
        // a failing user info call.
        val info = sso.userInfo(tokenHeaders(tokens.getBearerAccessToken())).blockingGet()
        assertEquals("Sara", info.body()!!.firstName)
    }
}
