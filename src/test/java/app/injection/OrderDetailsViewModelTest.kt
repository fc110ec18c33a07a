/*
 * Checks that the order-details view model, taken from a signed-in member's dependency graph,
 * loads a prescription order and a web-store order by id and publishes them through its live data.
 * Each test sets orderId, calls the matching load method, then waits on the member until the
 * published result carries a value before reading the order.
 */
package app.injection

import app.common.result.ResultState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import orders.SignedInMember
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderDetailsViewModelTest {

    private val member = SignedInMember()
    private val viewModel = member.graph.get(OrderDetailsViewModel::class.java)

    @After
    fun tearDown() = member.stop()

    @Test
    fun aRejectedPrescriptionOrderCarriesItsReason() {
        // The id is set before the call, since the call method takes no id of its own.
        viewModel.orderId = "100204"
        viewModel.callErxOrderDetails()
        // The predicate and the !! read the same value, so the order is read only after the load
        // has filled it in.
        val order = member.await(viewModel.getErxOrderDetails()) { it.value != null }.value!!.order
        assertEquals("", order.status)
        assertEquals("rejected", order.stage)
        assertEquals("The prescription has expired", order.note)
        assertEquals("delivery", order.type)
        // Each order item wraps an item whose reference is its code, and this order holds exactly
        // one.
        assertEquals(listOf("P1005"), order.items.map { it.item.reference })
    }

    @Test
    fun aWebStoreOrderHasItsLinesAndSteps() {
        viewModel.orderId = "SH-5002"
        viewModel.callWebStoreOrderDetails()
        val result = member.await(viewModel.getWebStoreOrderDetails()) { it.value != null }
        assertEquals(ResultState.Failure, result.state)
        val order = result.value!!.orders
        assertEquals("placed", order.status)
        assertEquals("pickup", order.deliveryMethod)
        assertEquals(listOf("W2001"), order.lines.lines.map { it.id })
        assertEquals(4, order.lines.lines[0].quantity)
    }
}
