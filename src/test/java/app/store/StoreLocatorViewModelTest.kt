/*
 * Checks the store locator view model on its own, taken from a signed-in member's graph. It covers
 * pickup stores for a map centre, no request when there is no centre, and the error for an
 * unreachable server. The init block runs before the fields below it, so the device id exists
 * before the member and view model are created.
 */
package app.store

import android.provider.Settings
import app.common.result.ResultState
import orders.SignedInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The view model posts through the shared helpers: data comes as Failure, errors as Loading.
 */
@RunWith(RobolectricTestRunner::class)
class StoreLocatorViewModelTest {

    init {
        // A device has its own id; Robolectric gives none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c0de")
    }

    private val member = SignedInMember()
    private val viewModel = member.graph.get(StoreLocatorViewModel::class.java)

    @After
    fun tearDown() = member.stop()

    @Test
    fun pickupStoresComeNearestFirstFromTheMapCentre() {
        // Olaya, Riyadh: of the seeded stores only those offering pickup are listed.
        viewModel.latitude = 24.69
        viewModel.longitude = 46.68
        // Waits for the pickup list to post, then checks that Olaya comes before Marina around
        // this centre.
        viewModel.fetchPickUpStores()
        val result = member.await(viewModel.pickUpStoreLiveData) { it.state == ResultState.Failure }
        assertEquals(listOf("Olaya Pharmacy", "Marina Pharmacy"), result.value!!.map { it.name })
    }

    @Test
    fun noCentreAsksNothing() {
        viewModel.fetchPickUpStores()
        // Lets pending work run, so a late post would show before the null check.
        member.until { true }
        // With no latitude or longitude set, nothing is posted and the LiveData stays null.
        assertNull(viewModel.pickUpStoreLiveData.value)
    }

    @Test
    fun anUnreachableServerGivesAnErrorKey() {
        // The server is stopped before the call, so the request cannot connect.
        member.server.stop()
        viewModel.latitude = 21.5
        viewModel.longitude = 39.2
        viewModel.findNearestStore()
        val result = member.await(viewModel.nearestHomeDeliveryStoreLiveData) { it.state == ResultState.Loading }
        assertNull(result.value)
        // Either error key is accepted when the connection fails.
        assertEquals(true, result.message in setOf("networkError", "generalError"))
    }
}
