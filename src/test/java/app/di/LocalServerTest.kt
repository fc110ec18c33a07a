/*
 * Talks to LocalServer through a bare OkHttp client whose only interceptor is
 * LocalServerInterceptor. It checks that every listed host reaches the server, and how the
 * sign-in, user info, customer token and refresh routes answer. Replies come back as a status code
 * paired with the body, and token-route posts carry the server's own client credentials unless a
 * test passes others. Moving server.state's clock past a token's lifetime drives the expiry
 * checks.
 */
package app.di

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import stubs.server.LocalServer

class LocalServerTest {

    private lateinit var server: LocalServer

    /**
     * One client serves all tests, and its interceptor routes every request to the local server
     * whatever the host.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(LocalServerInterceptor())
        .build()

    @Before
    fun setUp() {
        server = LocalServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun everyNamedHostReachesTheServer() {
        val hosts = listOf(
            "www.pharmacy.example", "accounts.pharmacy.example", "eprescription.pharmacy.example",
            "postman.pharmacy.example", "www.shop.example", "accounts.shop.example",
            "api.norrovio.com", "maps.googleapis.com"
        )
        for (host in hosts) {
            // An unknown path on any listed host gets 404 with a body that names the host and
            // path, which shows the request reached the local server.
            client.newCall(Request.Builder().url("https://$host/no/such/path?q=1").build()).execute().use {
                assertEquals(404, it.code)
                assertTrue(it.body!!.string().contains("$host/no/such/path"))
                // Callers above the interceptor see their own URL.
                assertEquals(host, it.request.url.host)
            }
        }
    }

    @Test
    fun signInIssuesTokensThatOpenTheUserInfo() {
        // An e-mail address is accepted as the username, as is the member number used elsewhere.
        val tokens = signIn("sara@mail.example", "Secret#1")
        assertEquals(200, tokens.first)
        val info = userInfo(tokens.second.get("access_token").asString)
        assertEquals(200, info.first)
        assertEquals("Sara", info.second.get("firstname").asString)
    }

    @Test
    fun wrongPasswordIsRejected() {
        // A wrong password is answered with 400 and the error code INCORRECT_CREDENTIALS.
        val reply = signIn("9000000001", "wrong")
        assertEquals(400, reply.first)
        assertEquals("INCORRECT_CREDENTIALS", reply.second.get("errorCode").asString)
        // Client credentials other than the stand-in's own key are refused.
        val other = post("https://accounts.pharmacy.example/rest/oauth/token", FormBody.Builder()
            .add("username", "9000000001").add("password", "Secret#1").add("grant_type", "password").build(),
            basic = "Basic Y2xpZW50OnNlY3JldA==")
        // A Basic header other than the one server.state builds is refused with 401, even with the
        // right password.
        assertEquals(401, other.first)
    }

    @Test
    fun expiredTokenGets401AndRefreshIssuesANewOne() {
        val tokens = signIn("9000000001", "Secret#1").second
        // Moving the server clock on by 3601 seconds puts it just past an hour, so the access
        // token is now refused.
        server.state.clockOffsetSeconds = 3601
        assertEquals(401, userInfo(tokens.get("access_token").asString).first)
        // An authenticator still finds the original URL, as LoginAuthenticator's URL checks need.
        var seen = ""
        // The authenticator records the URL of the 401 response and returns null, so no retry is
        // made.
        client.newBuilder().authenticator { _, response -> seen = response.request.url.toString(); null }.build()
            .newCall(Request.Builder().url("https://accounts.shop.example/rest/oauth/getuserinfo").build()).execute().close()
        assertTrue(seen.contains("https://accounts.shop.example/rest/oauth/getuserinfo"))
        // The customer-token route also refuses the expired tokens.
        assertEquals(401, customerToken(tokens).first)

        val refresh = tokens.get("refresh_token").asString
        val renewed = post("https://accounts.shop.example/rest/oauth/token",
            FormBody.Builder().add("grant_type", "refresh_token").add("refresh_token", refresh).build())
        assertEquals(200, renewed.first)
        // A refresh must issue a different access token, and both the user info and customer-token
        // routes accept it.
        assertNotEquals(tokens.get("access_token").asString, renewed.second.get("access_token").asString)
        assertEquals(200, userInfo(renewed.second.get("access_token").asString).first)
        assertEquals(200, customerToken(renewed.second).first)
        // A refresh token is spent once.
        val again = post("https://accounts.shop.example/rest/oauth/token",
            FormBody.Builder().add("grant_type", "refresh_token").add("refresh_token", refresh).build())
        // Using the same refresh token a second time is answered with INVALID_REFRESH_TOKEN.
        assertEquals("INVALID_REFRESH_TOKEN", again.second.get("errorCode").asString)
    }

    /**
     * A password grant to the token route with country SA, sent with the default client
     * credentials from post.
     */
    private fun signIn(username: String, password: String) =
        post("https://accounts.pharmacy.example/rest/oauth/token", FormBody.Builder()
            .add("username", username).add("password", password).add("grant_type", "password")
            .add("country_id", "SA").build())

    /**
     * Sends the id token as jwt together with the access token in a JSON body. The reply is
     * returned as raw text, since only its code is checked.
     */
    private fun customerToken(tokens: JsonObject): Pair<Int, String> {
        val body = """{"jwt":"${tokens.get("id_token").asString}","access_token":"${tokens.get("access_token").asString}"}"""
        val request = Request.Builder().url("https://www.shop.example/en/rest/V1/integration/customer-sso/token")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        return client.newCall(request).execute().use { it.code to it.body!!.string() }
    }

    /**
     * The access token goes in a Bearer Authorization header.
     */
    private fun userInfo(accessToken: String): Pair<Int, JsonObject> {
        val request = Request.Builder().url("https://accounts.pharmacy.example/rest/oauth/getuserinfo")
            .header("Authorization", "Bearer $accessToken").build()
        return client.newCall(request).execute().use { it.code to JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * Every form post carries an Authorization header, by default the one server.state.basic
     * builds for getCredentials. The reply body must be a JSON object, or parsing throws.
     */
    private fun post(url: String, form: FormBody, basic: String = server.state.basic("getCredentials")): Pair<Int, JsonObject> {
        val request = Request.Builder().url(url).header("Authorization", basic).post(form).build()
        return client.newCall(request).execute().use { it.code to JsonParser.parseString(it.body!!.string()).asJsonObject }
    }
}
