/*
 * Runs EditMailViewModel from the signed-in member's graph against the member's server state.
 * submit sets the address and its confirmation, then calls performUpdateEmail, and each test
 * awaits the view model's result LiveData. An accepted address returns a txId whose code the
 * server state holds, and the account keeps its old address until VerificationCodeViewModel
 * verifies that code with the txId as identifier. A confirmation that differs gives the
 * "notMatchedEmails" message, and another account's address gives the server's own message.
 */
package app.email

import app.common.result.ResultState
import app.login.VerificationCodeViewModel
import orders.SignedInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditMailViewModelTest {

    private val member = SignedInMember()
    private val viewModel = member.graph.get(EditMailViewModel::class.java)
    /**
     * The account record from the server state. Assertions on its email see the changes the server
     * makes to this same object.
     */
    private val user = member.server.state.findUser("9000000001")!!

    @After
    fun tearDown() = member.stop()

    private fun submit(email: String, confirmEmail: String = email) {
        viewModel.email = email
        viewModel.confirmEmail = confirmEmail
        viewModel.performUpdateEmail()
    }

    @Test
    fun aNewAddressWaitsForTheCodeSentToIt() {
        submit("sara.new@mail.example")
        val update = member.await(viewModel.getResult()) { it.value != null }.value!!
        assertNotNull(member.server.state.codeOf(update.txId!!))
        assertEquals("sara@mail.example", user.email)

        // The code typed on the verification screen makes it the account's address.
        val code = member.graph.get(VerificationCodeViewModel::class.java)
        code.setOtp(member.server.state.codeOf(update.txId!!)!!)
        code.setUserIdentifier(update.txId!!)
        code.verifyUserEmail()
        member.await(code.verifyLiveData) { it.value != null }
        assertEquals("sara.new@mail.example", user.email)
    }

    @Test
    fun aConfirmationThatDiffersSendsNothing() {
        // The two addresses differ only in letter case, and the test expects that to count as a
        // mismatch.
        submit("sara.new@mail.example", "Sara.New@mail.example")
        assertEquals("notMatchedEmails", member.await(viewModel.getResult()) { true }.message)
    }

    @Test
    fun anAddressOfAnotherAccountGetsTheServersMessage() {
        submit("omar@mail.example")
        // The test expects the server's refusal message on a result whose state is Loading.
        val result = member.await(viewModel.getResult()) { it.state == ResultState.Loading }
        assertEquals("The e-mail is already used", result.message)
    }
}
