/*
 * Checks that OffersViewModel loads the signed-in card's offers in the server's order, each
 * costing 0 points.
 */
package offers

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import orders.SignedInMember
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OffersViewModelTest {

    private val member = SignedInMember()

    @After
    fun tearDown() = member.stop()

    @Test
    fun theMemberSeesTheOffersForTheirCard() {
        val viewModel = member.graph.get(OffersViewModel::class.java)
        viewModel.loadOffersToUsers()
        val offers = member.await(viewModel.offers) { it.value != null }.value!!
        assertEquals(listOf("C-10", "C-25", "C-FREE"), offers.map { it.reference })
        assertEquals(listOf(0, 0, 0), offers.map { it.points })
    }
}
