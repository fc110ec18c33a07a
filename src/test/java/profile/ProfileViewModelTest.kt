/*
 * Checks changing the account's phone number. A valid number makes the server hold a code under
 * the returned txId, and only verifying that code changes the stored number. A malformed number
 * gives a validation error.
 */
package profile

import app.login.VerificationCodeViewModel
import orders.SignedInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {

    private val member = SignedInMember()
    private val viewModel = member.graph.get(ProfileViewModel::class.java)

    @After
    fun tearDown() = member.stop()

    @Test
    fun aNewNumberWaitsForTheCodeSentToIt() {
        viewModel.phone = "+966511112222"
        viewModel.performUpdatePhone()
        val update = member.await(viewModel.getResult()) { it.value != null }.value!!
        assertNotNull(member.server.state.codeOf(update.txId!!))
        // This is still the old number, stored without the plus sign.
        assertEquals("966500000001", member.server.state.findUser("9000000001")!!.phone)

        // The code typed on the verification screen makes it the account's number.
        val code = member.graph.get(VerificationCodeViewModel::class.java)
        // The code is read straight from the server state and sent with the txId as the user
        // identifier.
        code.setOtp(member.server.state.codeOf(update.txId!!)!!)
        code.setUserIdentifier(update.txId!!)
        code.verifyUserMobile()
        member.await(code.verifyLiveData) { it.value != null }
        assertEquals("966511112222", member.server.state.findUser("9000000001")!!.phone)
    }

    @Test
    fun aMalformedNumberSendsNothing() {
        viewModel.phone = "+966abc"
        viewModel.performUpdatePhone()
        // The first result to arrive is the error.
        assertEquals("notValidPhoneNumberError", member.await(viewModel.getResult()) { true }.message)
    }
}
