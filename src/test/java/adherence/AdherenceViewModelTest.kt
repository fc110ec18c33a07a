/*
 * Wires an AdherenceViewModel to a real AdherenceRepository whose APIs come from the ErxSession's
 * Retrofit, with that session's validator, tokens, preferences and tracker. Each test calls
 * fetchAdherence, lets the session run its pending work with idle, then reads the view model's
 * LiveData. One test walks a refill item through select, two increments and deselect. The other
 * moves the server clock past token expiry.
 */
package adherence

import app.erx.ErxSession
import app.prefs.PrefsStore
import com.google.gson.Gson
import com.jalnonix.main.data.remote.api.ErxApi
import com.jalnonix.main.data.remote.api.LanvelorApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The member's refill medicines, through the view model to the server stand-in, and their selection rules. */
@RunWith(RobolectricTestRunner::class)
class AdherenceViewModelTest {

    private lateinit var session: ErxSession
    private lateinit var viewModel: AdherenceViewModel

    @Before
    fun setUp() {
        // A new session for each test, so server state and preferences don't carry over. tearDown
        // stops it.
        session = ErxSession()
        val repository = AdherenceRepository(session.retrofit.create(LanvelorApi::class.java), session.retrofit.create(ErxApi::class.java),
            session.validator, session.tokens, PrefsStore(session.app, session.prefs, Gson()), session.app)
        viewModel = AdherenceViewModel(repository, session.tracker)
    }

    @After
    fun tearDown() = session.stop()

    @Test
    fun refillItemsLoadAndAReorderKeepsItsQuantityUntilDeselected() {
        viewModel.fetchAdherence()
        session.idle()
        assertEquals("Medium", viewModel.getAdherenceResponse().value!!.value!!.adherenceLevel!!.current!!.name)
        val metformin = viewModel.getItems().value!!.first { it.sku == "R-2001" }
        assertEquals(1, metformin.quantity)

        viewModel.setItemSelected(metformin, true)
        viewModel.incrementItem(metformin)
        viewModel.incrementItem(metformin)
        // Starting from 1, two increments while selected give 3.
        assertEquals(3, viewModel.getItems().value!!.first { it.sku == "R-2001" }.quantity)

        viewModel.setItemSelected(metformin, false)
        val deselected = viewModel.getItems().value!!.first { it.sku == "R-2001" }
        // Deselecting resets the quantity to 1 rather than keeping 3.
        assertEquals(false to 1, deselected.isSelected to deselected.quantity)
    }

    @Test
    fun anExpiredSessionPostsAGeneralError() {
        // Moving the server clock 3601 seconds ahead makes the session read as expired, which the
        // view model reports as generalError.
        session.server.state.clockOffsetSeconds = 3601
        viewModel.fetchAdherence()
        session.idle()
        assertEquals("generalError", viewModel.getAdherenceResponse().value!!.message)
    }
}
