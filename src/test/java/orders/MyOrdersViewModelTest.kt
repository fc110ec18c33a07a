/*
 * Tests the two lists of MyOrdersViewModel: the current orders, and the previous orders narrowed
 * by a date range and a type. It also checks the query parameters the repository builds. Each
 * filter is set before the call it affects.
 */
package orders

import app.common.AppUtils.getFormattedDateOffset
import app.common.AppUtils.getTodayDateString
import app.common.result.ResultState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyOrdersViewModelTest {

    private val member = SignedInMember()
    private val viewModel = member.graph.get(MyOrdersViewModel::class.java)

    @After
    fun tearDown() = member.stop()

    @Test
    fun currentOrdersAreTheMembersOpenOnes() {
        viewModel.callCurrentOrders()
        val result = member.await(viewModel.getCurrentOrders()) { it.value != null }
        assertEquals(ResultState.Failure, result.state)
        assertEquals(listOf("100201", "100202", "100203"), result.value!!.map { it.id })
    }

    @Test
    fun previousOrdersFollowTheTypeAndDateFilter() {
        // The range starts a month back and ends today, both with numeric months.
        viewModel.setFilterFrom(getFormattedDateOffset(useNumericMonth = true))
        viewModel.setFilterTo(getTodayDateString(true))
        viewModel.setFilterStatus("erx")
        viewModel.callPreviousOrders()
        val result = member.await(viewModel.getPreviousOrders()) { it.value != null }
        // 100205 is older than a month, 100206 is a web store order.
        assertEquals(listOf("100204", "100207"), result.value!!.map { it.id })
    }

    @Test
    fun theDateRangeIsSentOnlyWithBothEnds() {
        val repository = member.graph.get(OrdersRepository::class.java)
        // With one end of the range empty the dates are left out, and the other empty argument
        // adds nothing, so only type and lang remain.
        assertEquals(mapOf("type" to "erx", "lang" to "en"), repository.buildQueryParams("01-11-2026", "", "erx", ""))
    }
}
