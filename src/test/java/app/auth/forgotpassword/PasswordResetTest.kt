/*
 * Runs the forgot-password flow against a local server through view models taken from the app's
 * Dagger graph. It requests a code for a phone number, verifies that code, then sets a new
 * password with the returned token. await polls the main looper until a LiveData holds the wanted
 * state. Success is judged by the server's stored password, and a wrong code or mismatched
 * passwords must leave it unchanged.
 */
package app.auth.forgotpassword

import android.os.Looper
import androidx.lifecycle.LiveData
import app.changepassword.ChangePasswordViewModel
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.di.DaggerAppComponent2
import app.login.VerificationCodeViewModel
import app.prefs.PrefsStore
import com.jalnonix.main.JalnonixApplication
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

@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {

    private lateinit var server: LocalServer
    /**
     * Lazy, so the application and its component exist before the graph is read.
     */
    private val graph by lazy {
        ((RuntimeEnvironment.getApplication() as JalnonixApplication).appComponent as DaggerAppComponent2).graph
    }

    @Before
    fun setUp() {
        server = LocalServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Runs the main looper until [live] holds a result in [state] (data arrives as Failure, errors as Loading). */
    private fun <T> await(live: LiveData<ResultWrapper<T>>, state: ResultState): ResultWrapper<T> {
        // Up to 500 rounds of idling plus a 10 ms sleep, about five seconds in all, give
        // background requests time to post before the test fails.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            live.value?.takeIf { it.state == state }?.let { return it }
            Thread.sleep(10)
        }
        fail("No $state result, last: ${live.value?.state} ${live.value?.message}")
        // fail already throws, so this line is never reached. It only satisfies the function's
        // non-Unit return type.
        throw AssertionError()
    }

    /** Asks for a new password for Sara's phone; the server sends its code under the returned id. */
    private fun requestCode(): String {
        graph.get(PrefsStore::class.java).tempRegisterCountryId = "SA"
        val request = graph.get(AuthViewModel::class.java)
        request.phoneNumber = "+966500000001"
        request.isPhoneValid = true
        request.requestNewPassword()
        // The result's value carries the transaction id under which the server keeps the code it
        // sent.
        return await(request.getPasswordResult, ResultState.Failure).value!!.txId
    }

    @Test
    fun theCodeSentToThePhoneLetsTheMemberSetANewPassword() {
        val txId = requestCode()

        val code = graph.get(VerificationCodeViewModel::class.java)
        code.setUserIdentifier(txId)
        // Reads the code the server generated for this transaction, so no phone is needed.
        code.setOtp(server.state.codeOf(txId)!!)
        code.verifyUserOtp()
        val token = await(code.authTokenLiveData, ResultState.Failure).value!!.token!!

        val reset = graph.get(ChangePasswordViewModel::class.java)
        reset.setNewPassword("Renewed42")
        reset.setConfirmPassword("Renewed42")
        reset.setPassToken(token)
        reset.changePassword()
        await(reset.getChangePasswordResult(), ResultState.Failure)

        // The server's stored user is checked, not the view model's result.
        assertEquals("Renewed42", server.state.findUser("9000000001")!!.password)
    }

    @Test
    fun aWrongCodeIsRefusedAndTheOldPasswordStays() {
        val txId = requestCode()

        val code = graph.get(VerificationCodeViewModel::class.java)
        code.setUserIdentifier(txId)
        // Uses 000000 unless that happens to be the real code, and then 111111, so the code sent
        // is always wrong.
        code.setOtp("000000".takeIf { it != server.state.codeOf(txId) } ?: "111111")
        code.verifyUserOtp()

        await(code.authTokenLiveData, ResultState.Loading)
        assertEquals("Secret#1", server.state.findUser("9000000001")!!.password)
    }

    @Test
    fun newPasswordsThatDifferSendNothing() {
        val reset = graph.get(ChangePasswordViewModel::class.java)
        reset.setNewPassword("Renewed42")
        reset.setConfirmPassword("Renewed43")
        reset.changePassword()

        // No phone or token was set, and the mismatch is reported as notMatchedPassword with no
        // request sent.
        assertEquals("notMatchedPassword", await(reset.getChangePasswordResult(), ResultState.Loading).message)
    }
}
