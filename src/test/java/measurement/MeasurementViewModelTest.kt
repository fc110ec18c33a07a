/*
 * Saves a weight through MeasurementViewModel and reads the history back, for the second seeded
 * member, whom SignedInMember signs in by that member's own card number. Confirmations arrive on
 * messages and the history arrives on measurements.
 */
package measurement

import android.provider.Settings
import app.common.result.ResultState
import orders.SignedInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MeasurementViewModelTest {

    init {
        // A device has its own id; Robolectric gives none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c0de")
    }

    private val member = SignedInMember("9000000002")
    private val viewModel = member.graph.get(MeasurementViewModel::class.java)

    @After
    fun tearDown() = member.stop()

    @Test
    fun aSavedWeightIsConfirmedAndJoinsTheHistory() {
        viewModel.addMeasurement("41", "178", "MALE", "80.5")
        // The save has to finish before the history is fetched, or the new entry could be missing
        // from it.
        member.await(viewModel.messages) { it.value != null }
        viewModel.loadMeasurement()
        val history = member.await(viewModel.measurements) { it.value != null }
        // The data state is ResultState.Failure, as postSuccess posts it.
        assertEquals(ResultState.Failure, history.state)
        // The new 80.5 reading joins the seeded ones at the end, so the history runs oldest first.
        assertEquals(listOf("84.2", "82.9", "80.5"), history.value!!.map { it.weight })
    }

    @Test
    fun aHistoryTheServerRefusesIsAnError() {
        // 7200 seconds is twice the 3600-second lifetime that SignedInMember gives the member's
        // tokens.
        member.server.state.clockOffsetSeconds = 7200
        viewModel.loadMeasurement()
        val result = member.await(viewModel.measurements) { it.state == ResultState.Loading }
        assertEquals("generalError", result.message)
    }
}
