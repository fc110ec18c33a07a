/*
 * Redeems two coupons for the member through the app's CouponsRepository before MainActivity
 * starts, so the wallet that MyCouponsFragment opens finds them on the server. The test waits for
 * both rows and checks that the first has a barcode image. It then taps the second tab and expects
 * an empty list with the no-content view shown.
 */
package app.coupons2

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import coupons.CouponsRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import orders.SignedInMember
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyCouponsFragmentTest {

    private val member = SignedInMember()

    @After
    fun tearDown() = member.stop()

    @Test
    fun theWalletListsTheHeldCouponsWithTheirBarcodesByStatus() {
        // Each coupons[...] key is sent with a count of 1, alongside global_id. blockingGet waits
        // for the server's answer before the screen opens.
        member.graph.get(CouponsRepository::class.java)
            .redeemUserCoupons(mapOf("coupons[C-10]" to 1L, "coupons[C-FREE]" to 1L, "global_id" to 9000000001L)).blockingGet()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        MainActivity.showFragmentFrom(activity, MyCouponsFragment.newInstance())
        val list = { activity.findViewById<RecyclerView>(R.id.myCouponsRV) }
        // Waits both for the adapter to hold the two coupons and for rows to be laid out, because
        // the barcode is read from the first child view.
        member.until { (list()?.adapter?.itemCount ?: 0) == 2 && list().childCount > 0 }
        assertNotNull(list().getChildAt(0).findViewById<ImageView>(R.id.barcodeIV).drawable)

        // The "Used" tab: none of them is used.
        activity.findViewById<RecyclerView>(R.id.topTabsContainer).getChildAt(1).performClick()
        // itemCount is read with !! because the adapter has been set by this point.
        member.until { list().adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noContentContainer).visibility)
    }
}
