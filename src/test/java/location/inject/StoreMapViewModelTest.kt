/*
 * Checks the store map's view model. The test sets coordinates on it, refreshStores fetches the
 * stores from a fresh local server through the app's component, and storeList reports Loading
 * before a Success or a Failure. The selected store is published separately, on stores.
 */
package location.inject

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

@RunWith(RobolectricTestRunner::class)
class StoreMapViewModelTest {

    /**
     * Init blocks and property initializers run in declaration order, so this block runs before
     * the member below is built.
     */
    init {
        // A device has its own id; Robolectric gives none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c0de")
    }

    private val member = SignedInMember()
    private val viewModel = member.graph.get(StoreMapViewModel::class.java)

    @After
    fun tearDown() = member.stop()

    @Test
    fun pickupStoresAroundTheCentreComeNearestFirst() {
        // Jeddah: of the seeded stores only those offering pickup are listed.
        viewModel.latitude = 21.5
        viewModel.longitude = 39.2
        viewModel.refreshStores()
        // Waiting only until the state leaves Loading lets either a Success or a Failure end the
        // wait.
        val result = member.await(viewModel.storeList) { it.state != ResultState.Loading }
        assertEquals(ResultState.Success, result.state)
        val names = result.value!!.map { it.name }
        assertEquals(member.server.state.catalogue("stores").count { it.asJsonObject.get("pickup").asBoolean }, names.size)
        // Distances arrive as text such as "3.4 km"; stripping the suffix gives 3.4, and the list
        // must already equal its sorted copy.
        val distances = result.value!!.map { it.distance.removeSuffix(" km").toDouble() }
        assertEquals(distances.sorted(), distances)
        // The first store, the nearest one, is the store the view model selects.
        assertEquals(names.first(), viewModel.stores.value!!.value!!.name)
    }

    @Test
    fun anUnreachableServerGivesAFailure() {
        // Stopping the server before the request makes the call fail, and the failure must carry
        // no value.
        member.server.stop()
        viewModel.refreshStores()
        val result = member.await(viewModel.storeList) { it.state != ResultState.Loading }
        assertEquals(ResultState.Failure, result.state)
        assertNull(result.value)
    }
}
