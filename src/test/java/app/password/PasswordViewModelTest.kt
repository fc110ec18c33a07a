/*
 * Runs the password view model from the application's dependency graph against the local server.
 * In one test a signed-in member changes the password, and in the other an unchanged password is
 * refused. change fills the old, new and confirmation fields and starts the request. await then
 * runs the main looper until the result reaches the expected state, or fails after about five
 * seconds. The server is started for each test, and the ANDROID_ID is set before any token is
 * stored.
 */
package app.password

import android.os.Looper
import android.provider.Settings
import app.common.result.ResultState
import app.di.DaggerAppComponent2
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.data.model.AccessToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.ServerState.TokenKind

@RunWith(RobolectricTestRunner::class)
class PasswordViewModelTest {

    private lateinit var server: LocalServer
    /**
     * The graph is lazy, so it is read from the application only when a test first uses it, after
     * setUp.
     */
    private val graph by lazy {
        ((RuntimeEnvironment.getApplication() as JalnonixApplication).appComponent as DaggerAppComponent2).graph
    }

    @Before
    fun setUp() {
        server = LocalServer.start()
        // A device has an ANDROID_ID, which TokenStorage stores with the tokens; Robolectric has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Each call takes a view model from the graph, and the confirmation always equals the new
     * password.
     */
    private fun change(old: String, new: String): PasswordViewModel = graph.get(PasswordViewModel::class.java).apply {
        oldPassword = old
        newPassword = new
        confirmPassword = new
        changePassword()
    }

    private fun await(model: PasswordViewModel, state: ResultState) {
        // Up to 500 rounds of idling with 10 ms sleeps, about five seconds in all, returning as
        // soon as the state matches.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (model.getResult().value?.state == state) return
            Thread.sleep(10)
        }
        // The failure includes the last message seen, which shows where the flow stopped.
        fail("No $state result, last: ${model.getResult().value?.message}")
    }

    @Test
    fun theSignedInMemberChangesThePassword() {
        val user = server.state.findUser("9000000001")!!
        // Credentials and all three tokens are stored first, so the change runs as this member.
        graph.get(PrefsStore::class.java).saveCredentials(user.cardNumber, user.password)
        graph.get(TokenStorage::class.java).saveAccessToken(AccessToken(
            "SUCCESS", "", server.state.issue(TokenKind.ID, user, 3600), 3600L, "Bearer",
            server.state.issue(TokenKind.ACCESS, user, 3600), server.state.issue(TokenKind.REFRESH, user, 3600),
            "", "", ""
        ))

        await(change("Secret#1", "Changed88"), ResultState.Failure)

        // The password is read back from the server's user record, proving the change reached the
        // server.
        assertEquals("Changed88", user.password)
    }

    @Test
    fun theSamePasswordAgainIsRefusedWithoutARequest() {
        // Old and new are the same, and no tokens are stored, since the refusal comes before any
        // request.
        val model = change("Secret11", "Secret11")

        await(model, ResultState.Loading)
        assertEquals("alreadyMatch", model.getResult().value?.message)
    }
}
