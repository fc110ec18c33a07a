/*
 * Searches the store locator view model by name against the member's server and follows the result
 * through three steps: place predictions, the chosen place's details, then the pickup stores
 * around that place. Each step must finish before the next starts, because its result is copied
 * into placeId or the coordinates. member.await blocks until each LiveData posts the awaited
 * state.
 */
package app.store

import android.provider.Settings
import app.common.result.ResultState
import orders.SignedInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Finding a store by name: the place predictions and details of the maps service (which answers
 * only the app's maps key), then the pickup stores around the chosen place, nearest first.
 */
@RunWith(RobolectricTestRunner::class)
class FindAStoreTest {

    private lateinit var member: SignedInMember
    private lateinit var viewModel: StoreLocatorViewModel

    @Before
    fun setUp() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c0de")
        member = SignedInMember()
        // Taken from the member's graph, so it talks to the same server as the rest of the test.
        viewModel = member.graph.get(StoreLocatorViewModel::class.java)
    }

    @After
    fun tearDown() = member.stop()

    @Test
    fun aStoreFoundByNameListsThePickupStoresNearestToIt() {
        viewModel.searchPlaces("Marina")
        // single fails unless exactly one prediction matches "Marina".
        val prediction = member.await(viewModel.placeSearchLiveData) { it.state == ResultState.Failure }.value!!.predictions.single()
        assertEquals("Marina Pharmacy, Dubai, AE", prediction.description)
        viewModel.placeId = prediction.id
        viewModel.fetchPlaceInfo()
        val place = member.await(viewModel.placeInfoLiveData) { it.state == ResultState.Failure }.value!!.result!!
        viewModel.latitude = place.geometry!!.location.latitude
        viewModel.longitude = place.geometry!!.location.longitude
        viewModel.fetchPickUpStores()
        val stores = member.await(viewModel.pickUpStoreLiveData) { it.state == ResultState.Failure }.value!!
        // Centred on Marina, so Marina comes before Olaya, the reverse of the order around Riyadh.
        assertEquals(listOf("Marina Pharmacy", "Olaya Pharmacy"), stores.map { it.name })
    }
}
