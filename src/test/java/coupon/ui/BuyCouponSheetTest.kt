/*
 * Buys coupons through the buy sheet shown over MainActivity, for a signed-in member whose server
 * keeps the points balance, and checks each sheet's outcome and the balance that is left.
 */
package coupon.ui

import android.view.View
import app.repository.LanvelorRepository
import com.jalnonix.main.R
import com.jalnonix.main.data.model.LanvelorBenefitsItem
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import orders.SignedInMember
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuyCouponSheetTest {

    private val member = SignedInMember()

    @After
    fun tearDown() = member.stop()

    /** Opens the sheet as the coupons list does, buys, and gives the sheet's view once it shows a result. */
    private fun buy(activity: MainActivity, coupon: LanvelorBenefitsItem): View {
        val sheet = BuyCouponSheet.newInstance(coupon)
        sheet.show(activity.supportFragmentManager, "BuyCouponsBottomSheetFragment")
        member.until { sheet.view != null }
        val view = sheet.requireView()
        // A new sheet starts at its confirmation, whatever an earlier sheet bought.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.buyCouponConfirmGroup).visibility)
        view.findViewById<View>(R.id.buyCouponBuyButton).performClick()
        // Both the confirmation and the progress groups gone means the sheet has reached a result,
        // success or error.
        member.until { view.findViewById<View>(R.id.buyCouponConfirmGroup).visibility == View.GONE &&
            view.findViewById<View>(R.id.buyCouponProgressGroup).visibility == View.GONE }
        // Dismissing before the next buy keeps one sheet at a time; the returned view still holds
        // the visibilities the result set.
        sheet.dismiss()
        return view
    }

    @Test
    fun aCouponIsBoughtWithPointsAndOneTheBalanceCantPayForFails() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The coupons come from the app's own repository, so the references picked below are those
        // the server lists.
        val coupons = member.graph.get(LanvelorRepository::class.java).getLanvelorRevampCoupons().blockingGet().value!!.lanvelorBenefitsItems

        val bought = buy(activity, coupons.single { it.reference == "C-10" })
        assertEquals(View.VISIBLE, bought.findViewById<View>(R.id.buyCouponSuccessGroup).visibility)
        // After C-10's 500 points the balance is 750, too low for C-25, so this sheet must end in
        // its error group.
        val failed = buy(activity, coupons.single { it.reference == "C-25" })
        assertEquals(View.VISIBLE, failed.findViewById<View>(R.id.buyCouponErrorGroup).visibility)
        assertEquals(View.GONE, failed.findViewById<View>(R.id.buyCouponSuccessGroup).visibility)
        // Only C-10's 500 comes off the starting 1250; the failed purchase takes nothing.
        assertEquals(1250L - 500, member.server.state.findUser("9000000001")!!.points)
    }
}
