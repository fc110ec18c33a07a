/*
 * Drives the insurance-claim national-id view model against the local server. The tests cover the
 * provider list, saving and listing national ids, and the checks that stop a bad id before any
 * request is made. setUp builds a fresh session for every test, and a repository from that
 * session's retrofit, validator, tokens and application, so server state starts over each time.
 * Every view-model call only starts asynchronous work, so each is followed by idle() before its
 * live data is read.
 */
package app.insuranceclaim

import app.common.result.ResultState
import app.erx.ErxSession
import com.jalnonix.main.data.remote.api.ErxApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The insurance claim's provider list and national ids, through the view model to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class NationalIdViewModelTest {

    private lateinit var session: ErxSession
    private lateinit var viewModel: NationalIdViewModel

    @Before
    fun setUp() {
        session = ErxSession()
        // The repository is built by hand from the session's parts rather than taken from a
        // dependency graph.
        val repository = NationalIdRepository(session.retrofit.create(ErxApi::class.java), session.validator, session.tokens, session.app)
        viewModel = NationalIdViewModel(repository)
    }

    /**
     * Without this step the live data would still hold its previous value when the assertions read
     * it.
     */
    private fun idle() = session.idle()

    @After
    fun tearDown() = session.stop()

    @Test
    fun providersLoadAndANewNationalIdIsSavedOnce() {
        viewModel.loadInsuranceProviders()
        idle()
        assertEquals(listOf("Bupa Arabia", "Tawuniya", "MedGulf"), viewModel.insuranceProviders.value!!.value!!.map { it.name })

        // Ten digits pass the length check, while the second test shows that five digits fail it.
        viewModel.nationalId = "1023456789"
        viewModel.sendNationalNumber()
        idle()
        assertEquals("1023456789", viewModel.sendResult.value!!.value!!.nationalNumber)
        // The list is loaded after the save, so it must hold the saved number exactly once.
        viewModel.loadNationalNumbers()
        idle()
        assertEquals(listOf("1023456789"), viewModel.nationalNumbersResult.value!!.value!!.map { it.number })

        // The same number again is refused by the server, and the error key reaches the view.
        viewModel.sendNationalNumber()
        idle()
        assertEquals(ResultState.Loading, viewModel.sendResult.value!!.state)
        assertEquals("nationalIdExists", viewModel.sendResult.value!!.message)
    }

    @Test
    fun aShortOrEmptyNationalIdIsRejectedBeforeAnyRequest() {
        viewModel.nationalId = "12345"
        viewModel.sendNationalNumber()
        idle()
        // Five digits give the length error key and an empty field gives its own key, and both are
        // set without a server call.
        assertEquals("nationIdLength", viewModel.sendResult.value!!.message)
        viewModel.nationalId = ""
        viewModel.sendNationalNumber()
        idle()
        assertEquals("emptyFieldError", viewModel.sendResult.value!!.message)
        viewModel.loadNationalNumbers()
        idle()
        // Neither refused id reached the server, so the list of saved numbers is empty.
        assertEquals(emptyList<Any>(), viewModel.nationalNumbersResult.value!!.value)
    }
}
