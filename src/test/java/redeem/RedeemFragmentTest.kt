/*
 * Robolectric tests of the redeem result screen. Each test orders coupons through
 * CouponsRepository, taken from a SignedInMember's object graph, and blocks until the order id
 * comes back. It then starts MainActivity, shows the RedeemFragment built for that order, and
 * polls with member.until until a list's adapter is set. The first test expects one coupon in each
 * of the success and failed lists. The second orders the same club coupon twice and expects the
 * screen for the second order to show the failed title while the failed section stays invisible.
 */
package redeem

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import coupons.CouponsRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import orders.SignedInMember
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RedeemFragmentTest {

    /**
     * JUnit builds a new test object for each test, so each test gets its own member, which
     * tearDown stops.
     */
    private val member = SignedInMember()

    @After
    fun tearDown() = member.stop()

    @Test
    fun anOrderShowsTheCouponsThatCameThroughAndThoseThatFailed() {
        // blockingGet waits for the repository's single result, so the order exists before any
        // screen opens; value!! fails the test at once if no order came back.
        val order = member.graph.get(CouponsRepository::class.java)
            .redeemUserCoupons(linkedMapOf("coupons[C-25]" to 1L, "coupons[C-10]" to 1L, "global_id" to 9000000001L))
            .blockingGet().value!!.order.id
        // setup() takes the activity through create, start and resume, so a fragment can be shown
        // on it straight away.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = RedeemFragment.newInstance(order)
        MainActivity.showFragmentFrom(activity, fragment)
        // A lambda rather than a value: the view and its adapter appear only after the fragment
        // has loaded the order, so each call looks again.
        val failed = { fragment.view?.findViewById<RecyclerView>(R.id.failedCouponList)?.adapter }
        // Polls until the failed list has an adapter; until then failed() is null and the
        // assertions below would throw.
        member.until { failed() != null }

        // Of the two coupons ordered, one is expected in the failed list and one in the success
        // list.
        assertEquals(1, failed()!!.itemCount)
        assertEquals(1, fragment.requireView().findViewById<RecyclerView>(R.id.redeemSuccessList).adapter!!.itemCount)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.redeemFailedLayout).visibility)
        assertEquals(activity.getString(R.string.failedCouponsTitle),
            fragment.requireView().findViewById<TextView>(R.id.toolbar_title_tv).text.toString())
    }

    @Test
    fun aClubsGiftComesThroughOnceAndASecondOrderOfItFailsWhole() {
        val repository = member.graph.get(CouponsRepository::class.java)
        fun order() = repository.redeemUserCoupons(linkedMapOf("coupons[CLUB-1]" to 1L, "global_id" to 9000000001L))
            .blockingGet().value!!.order.id
        // The first order of CLUB-1 takes the coupon; its result is not used.
        order()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The screen shows the second order of the same coupon.
        val fragment = RedeemFragment.newInstance(order())
        MainActivity.showFragmentFrom(activity, fragment)
        // Waits on the success list's adapter, since the failed section is expected to stay hidden
        // here.
        member.until { fragment.view?.findViewById<RecyclerView>(R.id.redeemSuccessList)?.adapter != null }
        assertEquals(activity.getString(R.string.redeemFailedTitle),
            fragment.requireView().findViewById<TextView>(R.id.toolbar_title_tv).text.toString())
        // The check is for INVISIBLE exactly, so a layout that switches the section to GONE fails
        // it.
        assertEquals(View.INVISIBLE, fragment.requireView().findViewById<View>(R.id.redeemFailedLayout).visibility)
    }
}
