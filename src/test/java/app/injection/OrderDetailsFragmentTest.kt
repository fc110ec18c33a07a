/*
 * Checks how OrderDetailsFragment shows a rejected order compared with one in progress, with both
 * opened in one MainActivity through showFragmentFrom. For order 100204 the test waits for the
 * rejection container. It then expects the status steps hidden and the rejection label and reason
 * shown. For 100201 it waits for the status text and expects the reverse visibility.
 */
package app.injection

import android.view.View
import android.widget.TextView
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import orders.SignedInMember
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderDetailsFragmentTest {

    /**
     * SignedInMember() with no card number uses its default member.
     */
    private val member = SignedInMember()

    @After
    fun tearDown() = member.stop()

    @Test
    fun aRejectedOrderShowsWhyInsteadOfItsSteps() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = OrderDetailsFragment.newInstance(false, "100204")
        MainActivity.showFragmentFrom(activity, fragment)
        // The wait uses ?. throughout because the view is null until the fragment is created and
        // its data has loaded.
        member.until {
            fragment.view?.findViewById<View>(R.id.layoutOrderRejectedContainer)?.visibility == View.VISIBLE
        }
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.layoutStatus).visibility)
        assertEquals("Order rejected",
            fragment.requireView().findViewById<TextView>(R.id.orderDetailsRejectStatusValue).text.toString())
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.orderDetailsRejectReason).visibility)

        // The next order, one being prepared, shows its own steps, not the rejection before it.
        val current = OrderDetailsFragment.newInstance(false, "100201")
        MainActivity.showFragmentFrom(activity, current)
        member.until { current.view?.findViewById<TextView>(R.id.orderStatusTextView)?.text?.toString() == "Being prepared" }
        assertEquals(View.GONE, current.requireView().findViewById<View>(R.id.layoutOrderRejectedContainer).visibility)
        assertEquals(View.VISIBLE, current.requireView().findViewById<View>(R.id.layoutStatus).visibility)
    }
}
