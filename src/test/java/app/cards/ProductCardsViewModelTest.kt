/*
 * Drives ProductCardsViewModel from the signed-in member's graph. setUp first verifies the stored
 * ID token through PrefsStore, then loadCardsWithPopup fills cardsLiveData and popupLiveData. The
 * first test reads points, clubs, tips and the campaign popup, then loads again with a fresh view
 * model and expects the popup hidden. The second test stops the server while keeping the app
 * pointed at its old address, so the call fails.
 */
package app.cards

import androidx.lifecycle.LiveData
import app.common.result.ResultState
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import orders.SignedInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.LocalServer

/**
 * The home screen's cards through the app's own view model, repository and API client, against the
 * server stand-in, for a signed-in member. The view model posts with the shared helpers: data in
 * the Failure state, errors in the Loading state.
 */
@RunWith(RobolectricTestRunner::class)
class ProductCardsViewModelTest {

    private val session = SignedInMember()
    private val server = session.server
    private val graph = session.graph

    @Before
    fun setUp() {
        // The empty callback ignores the verification result; setUp only needs the call made
        // before any view model loads.
        graph.get(PrefsStore::class.java).verifyToken(graph.get(TokenStorage::class.java).getIdToken()) {}
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theMembersCardsLoad() {
        val viewModel = graph.get(ProductCardsViewModel::class.java)
        viewModel.loadCardsWithPopup(1)
        val cards = await(viewModel.cardsLiveData) { it.state == ResultState.Failure }.value!!
        assertEquals(1250, cards.single { it.type == "Points" }.data.points)
        assertEquals(3, cards.single { it.type == "Clubs" }.data.clubs.size)
        assertEquals("Sleep routines", cards.single { it.type == "MyClub" }.data.tips.single().title)
        val popup = viewModel.popupLiveData.value!!.value!!
        assertEquals("Vitamins week" to "lanvelor_my_coupons", popup.title to popup.opensAt)
        assertTrue(popup.display)
        // A campaign shows once in a country: the next load keeps it hidden.
        val again = graph.get(ProductCardsViewModel::class.java)
        again.loadCardsWithPopup(1)
        assertFalse(await(again.popupLiveData) { it.state == ResultState.Failure }.value!!.display)
    }

    @Test
    fun anUnreachableServerIsAGeneralError() {
        // The app still sends its requests to the stand-in's port, which no longer answers.
        val address = server.address
        server.stop()
        // LocalServer.PROPERTY keeps the old address, so requests made after stop still go to that
        // closed port.
        System.setProperty(LocalServer.PROPERTY, address)
        val viewModel = graph.get(ProductCardsViewModel::class.java)
        viewModel.loadCardsWithPopup(1)
        val result = await(viewModel.cardsLiveData) { it.state == ResultState.Loading }
        assertEquals("generalError", result.message)
    }

    /** Runs the main looper until [live] holds a value that [done] accepts, for up to five seconds. */
    private fun <T> await(live: LiveData<T>, done: (T) -> Boolean): T = session.await(live, done)
}
