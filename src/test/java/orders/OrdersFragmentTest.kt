/*
 * Robolectric tests of the orders screens shown in MainActivity, using the orders held by the
 * SignedInMember's server. Each test finds a RecyclerView's OrdersAdapter through a lambda and
 * waits with member.until for the ids it expects. filterPrescriptions drives the history filter
 * screen to prescriptions and hands back the history lambda for the checks that follow.
 */
package orders

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import api.model.Orders
import app.orders.adapter.OrdersAdapter
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrdersFragmentTest {

    private val member = SignedInMember()

    @After
    fun tearDown() = member.stop()

    @Test
    fun myOrdersListsTheOpenOnesAndTheHistoryFollowsTheFilterAndTheSearch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val myOrders = MyOrdersFragment.create()
        MainActivity.showFragmentFrom(activity, myOrders)
        // This is a lambda, not a value, because the view and its adapter appear only once the
        // fragment loads. Each call looks them up again and gives null until then.
        val current = { myOrders.view?.findViewById<RecyclerView>(R.id.myOrdersCurrentOrdersRecycler)?.adapter as OrdersAdapter? }
        member.until { current() != null }
        // The open orders, in the order the adapter holds them.
        assertEquals(listOf("100201", "100202", "100203"), current()!!.items.map(Orders::id))

        // More orders, then the filter screen: prescriptions of the last month.
        myOrders.requireView().findViewById<View>(R.id.myOrdersMoreOrders).performClick()
        val history = filterPrescriptions(activity)

        // A number that no order matches empties the history and shows the no-result text.
        activity.findViewById<EditText>(R.id.orderSearchEditText).setText("100299")
        member.until { history()!!.items.isEmpty() }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noOrdersResultText).visibility)
    }

    @Test
    fun myOrdersKeepsItsLatestPreviousOrderWhenMoreOrdersShowsTheOnlineStoreTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val myOrders = MyOrdersFragment.create()
        MainActivity.showFragmentFrom(activity, myOrders)
        val previous = { myOrders.view?.findViewById<RecyclerView>(R.id.myOrdersPreviousOrdersRecycler)?.adapter as OrdersAdapter? }
        member.until { previous() != null }

        myOrders.requireView().findViewById<View>(R.id.myOrdersMoreOrders).performClick()
        // The history screen loads after the click, so the test waits for the button before
        // pressing it.
        member.until { activity.findViewById<View>(R.id.orderOrdinaryButton) != null }
        activity.findViewById<View>(R.id.orderOrdinaryButton).performClick()
        val history = { activity.findViewById<RecyclerView>(R.id.ordersResultRecycler).adapter as OrdersAdapter? }
        member.until { history()?.items?.map(Orders::id) == listOf("100206") }
        // Opening the history leaves the previous-orders list of My Orders as it was.
        assertEquals(listOf("100204"), previous()!!.items.map(Orders::id))
    }

    @Test
    fun theAllTabAfterAPrescriptionFilterListsEveryTypeAgain() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        MainActivity.showFragmentFrom(activity, OrdersFragment.create())
        val history = filterPrescriptions(activity)

        activity.findViewById<View>(R.id.orderAllOrdersButton).performClick()
        // Back on all types, 100206 rejoins the two prescription orders.
        member.until { history()!!.items.map(Orders::id) == listOf("100204", "100206", "100207") }
    }

    /** On the order history screen, the filter screen's prescriptions of the last month; returns the history list. */
    private fun filterPrescriptions(activity: MainActivity): () -> OrdersAdapter? {
        member.until { activity.findViewById<View>(R.id.orderHistoryFilterImage) != null }
        activity.findViewById<View>(R.id.orderHistoryFilterImage).performClick()
        member.until { activity.findViewById<View>(R.id.filterBtn) != null }
        // The type is chosen before filterBtn applies it.
        activity.findViewById<View>(R.id.prescription_button).performClick()
        activity.findViewById<View>(R.id.filterBtn).performClick()
        val history = { activity.findViewById<RecyclerView>(R.id.ordersResultRecycler).adapter as OrdersAdapter? }
        // The wait ends only once the list holds just the prescription orders.
        member.until { history()?.items?.map(Orders::id) == listOf("100204", "100207") }
        return history
    }
}
