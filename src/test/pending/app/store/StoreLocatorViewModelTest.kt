package app.store

import app.common.result.ResultState
import orders.SignedInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The view model posts through the shared helpers: data comes as Failure, errors as Loading.
 */
@RunWith(RobolectricTestRunner::class)
class StoreLocatorViewModelTest {

    private val member = SignedInMember()
    private val viewModel = member.graph.get(StoreLocatorViewModel::class.java)

    @After
    fun tearDown() = member.stop()

    @Test
    fun pickupStoresComeNearestFirstFromTheMapCentre() {
        // Olaya, Riyadh: of the seeded stores only those offering pickup are listed.
        viewModel.latitude = 24.69
        viewModel.longitude = 46.68
        viewModel.fetchPickUpStores()
        val result = member.await(viewModel.pickUpStoreLiveData) { it.state == ResultState.Failure }
        assertEquals(listOf("Olaya Pharmacy", "Marina Pharmacy"), result.value!!.map { it.name })
    }

    @Test
    fun noCentreAsksNothing() {
        viewModel.fetchPickUpStores()
        member.until { true }
        assertNull(viewModel.pickUpStoreLiveData.value)
    }

    @Test
    fun anUnreachableServerGivesAnErrorKey() {
        member.server.stop()
        viewModel.latitude = 21.5
        viewModel.longitude = 39.2
        viewModel.findNearestStore()
        val result = member.await(viewModel.nearestHomeDeliveryStoreLiveData) { it.state == ResultState.Loading }
        assertNull(result.value)
        assertEquals(true, result.message in setOf("networkError", "generalError"))
    }
}
