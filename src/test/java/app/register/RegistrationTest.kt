/*
 * Covers member registration in the auth activity against the local server. It tests the whole
 * path from the register form through the SMS code to sign-in, the country arrow in the mobile
 * prefix, and the e-mail check done before any request. Screens are driven through their views.
 * idle advances the main looper's clock in 10 ms steps with real sleeps between them, which gives
 * both posted delays and background replies time to finish. The server's state is read afterwards
 * to confirm what it recorded.
 */
package app.register

import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.EditText
import app.common.result.ResultState
import app.di.DaggerAppComponent2
import app.login.VerificationCodeFragment
import com.google.android.material.textfield.TextInputLayout
import app.prefs.PrefsStore
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.R
import com.jalnonix.main.data.model.Register
import com.jalnonix.main.presentation.ui.activity.auth.AuthActivity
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    private lateinit var server: LocalServer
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

    /** Runs the main looper, its clock included, for about [ms] milliseconds or until [done] holds. */
    private fun idle(ms: Int, done: () -> Boolean = { false }) {
        // ms / 10 rounds of 10 ms each, so 500 gives 50 rounds, and idleFor runs delayed posts
        // that fall due in each step.
        repeat(ms / 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // The condition is checked after every step, so a long limit costs only as long as the
            // condition takes to hold.
            if (done()) return
            // The real sleep gives work on other threads, such as network replies, time to post
            // back.
            Thread.sleep(10)
        }
    }

    @Test
    fun aNewMemberRegistersAndTheSmsCodeActivatesAndSignsIn() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.loginRegisterTextView).performClick()
        // This lets the transaction to the register form run before its fields are looked up.
        idle(500)
        // setText on each field, so any text watchers run as if the user had typed.
        fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
        type(R.id.registerFirstNameEditText, "Nora")
        type(R.id.registerLastNameEditText, "Saleh")
        type(R.id.registerMailEditText, "nora@mail.example")
        type(R.id.registerConfirmMailEditText, "nora@mail.example")
        type(R.id.registerPasswordEditText, "Welcome7")
        // The mobile number is typed without a dial code, and the server later keys the user as
        // 966 followed by 500000009.
        type(R.id.registerMobileEditText, "500000009")
        activity.findViewById<View>(R.id.registerButton).performClick()
        // A lambda, re-read on each check, since the code screen exists only after the server has
        // answered.
        val code = { activity.supportFragmentManager.findFragmentById(R.id.authContainer) as? VerificationCodeFragment }
        idle(5000) { code() != null }

        // The transaction id comes from the Register the code screen was given, and is used to ask
        // the server for the code it sent.
        val txId = code()!!.requireArguments().getParcelable<Register>("_registerEntity")!!.txId
        // The code as the SMS brings it: six digits complete the field and send it.
        type(R.id.otpEt, server.state.codeOf(txId)!!)
        // Sign-in is asynchronous once the code is accepted, so the wait ends when the prefs
        // report a logged-in member.
        idle(5000) { graph.get(PrefsStore::class.java).isLogged() }

        val user = server.state.findUser("966500000009")!!
        // The server registered the new user enabled, with country SA.
        assertTrue(user.enabled)
        assertEquals("SA", user.country)
        // The card number the server assigned is the one now stored on the device.
        assertEquals(user.cardNumber, graph.get(PrefsStore::class.java).cardNumber)
        // The congratulations greet the new member by the name given.
        assertEquals("Nora", graph.get(PrefsStore::class.java).firstName)
    }

    @Test
    fun theMobilePrefixShowsTheCountryDropDownArrow() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.loginRegisterTextView).performClick()
        idle(500)

        // The prefix text is a Spanned, so its spans can be counted.
        val prefix = activity.findViewById<TextInputLayout>(R.id.registerMobileTextInputLayout).prefixText as Spanned
        // The arrow is an image span on the space after the dial code.
        assertEquals(1, prefix.getSpans(0, prefix.length, ImageSpan::class.java).size)
    }

    @Test
    fun differentEmailsAreRefusedBeforeAnyRequest() {
        // The view model is driven directly, with its fields set as the form would set them, and
        // the confirmation e-mail lacks the last letter.
        val register = graph.get(RegisterViewModel::class.java).apply {
            firstName = "Nora"
            lastName = "Saleh"
            phone = "+966500000009"
            phoneRequired = true
            email = "nora@mail.example"
            confirmEmail = "nora@mail.exampl"
            password = "Welcome7"
        }
        register.registerNewUser()
        // Waits up to 2000 ms for the result that carries the refusal message.
        idle(2000) { register.registerResult.value?.state == ResultState.Loading }

        assertEquals("notMatchedEmails", register.registerResult.value?.message)
        // No user with that e-mail exists on the server, showing that no registration request was
        // made.
        assertEquals(null, server.state.findUser("nora@mail.example"))
    }
}
