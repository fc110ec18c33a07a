/*
 * Runs the real sign-in screen against a local server and follows it to its outcome. signIn types
 * a phone number and a password and presses the button, idleUntil drives the main looper while the
 * server's replies come back, and component reads the stored tokens and preferences from the
 * application's own graph. The server starts before each test and stops after it, and the
 * ANDROID_ID is set before any tokens are stored.
 */
package login

import android.provider.Settings
import android.os.Looper
import android.widget.EditText
import app.di.DaggerAppComponent2
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.auth.AuthActivity
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

    private lateinit var server: LocalServer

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
     * Reads from the same graph the activity was injected from, so the assertions see what the
     * sign-in wrote.
     */
    private fun <T> component(type: Class<T>): T =
        ((RuntimeEnvironment.getApplication() as JalnonixApplication).appComponent as DaggerAppComponent2).graph.get(type)

    private fun signIn(number: String, password: String): AuthActivity {
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are filled.
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.loginPhoneNumberEditText).setText(number)
        activity.findViewById<EditText>(R.id.loginPasswordEditText).setText(password)
        activity.findViewById<android.view.View>(R.id.loginBtn).performClick()
        return activity
    }

    /**
     * Up to 500 rounds of idling, each followed by a 10 ms pause, which is about five seconds;
     * unlike SignedInMember.until, it ends quietly on timeout and leaves the assertions to report
     * the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun aPhoneNumberAndPasswordSignInAndOpenTheMainScreen() {
        val activity = signIn("500000001", "Secret#1")
        var next: android.content.Intent? = null
        // nextStartedActivity hands out each started intent only once, so the first non-null one
        // is kept in next instead of being read again after the wait.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }

        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(component(TokenStorage::class.java).getAccessToken().isNotEmpty())
        assertTrue(component(PrefsStore::class.java).isLogged())
        // The card number comes from the id token's claims; a later background login replays it.
        assertEquals("9000000001", component(PrefsStore::class.java).cardNumber)
        // The profile is kept for the screens that read it (the More header, the profile form).
        assertEquals("sara@mail.example", component(PrefsStore::class.java).userMail)
    }

    @Test
    fun aMemberOfTheOtherCountryIsToldSoInWords() {
        // The country is set before the screen is built and before the sign-in is sent.
        component(PrefsStore::class.java).tempRegisterCountryId = "SA"
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // Switches the form from phone number to username, whose field the next line fills.
        activity.findViewById<android.view.View>(R.id.loginSwitchLoginOption).performClick()
        activity.findViewById<EditText>(R.id.loginUsernameEditText).setText("omar@mail.example")
        activity.findViewById<EditText>(R.id.loginPasswordEditText).setText("Secret#2")
        activity.findViewById<android.view.View>(R.id.loginBtn).performClick()
        var message: android.widget.TextView? = null
        // getLatestDialog is null until a dialog opens, which keeps the loop idling.
        idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(R.id.dialogMgTextView).also { message = it } != null }

        assertEquals(activity.getString(R.string.invalid_country_user), message?.text.toString())
    }
}
