/*
 * Tests the home screen's coupon cards for card 9000000004. Each test prepares server state or
 * wallet entries, verifies the stored ID token through PrefsStore, launches MainActivity and polls
 * with until until the RecyclerView of interest has rows. The checks read the first row's visible
 * texts, the server's CouponsRoutes.wallet, or the arguments of the CouponDialogFragment opened
 * under HomeFragment.
 */
package app.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.delivery.HomeFragment
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import coupon.ui.CouponDialogFragment
import java.time.LocalDate
import orders.SignedInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.CouponsRoutes

/**
 * Huda's home (seed.json: coupons_4) lists the seeded coupons to get with points; a coupons card's
 * "Get it" redeems the coupon, and a wallet card's barcode opens the coupon's sheet.
 */
@RunWith(RobolectricTestRunner::class)
class CouponsCardsTest {

    private val session = SignedInMember("9000000004")

    @After
    fun tearDown() = session.stop()

    @Test
    fun theCouponsCardListsTheSeededCoupons() {
        session.graph.get(PrefsStore::class.java).verifyToken(session.graph.get(TokenStorage::class.java).getIdToken()) {}
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val coupons = { activity.findViewById<RecyclerView>(R.id.coupon4ListRecycler) }
        // There are two waits: first until the list exists, then until it has rows. coupons()
        // looks the list up afresh each time.
        session.until { coupons() != null }
        session.until { coupons().childCount > 0 }
        // texts keeps only shown, non-empty TextViews, so hidden or blank labels do not enter this
        // list.
        assertEquals(listOf("500 Points", "Required points", "500 Points", "Get it"), texts(coupons().getChildAt(0)))
    }

    @Test
    fun getItOnACouponsCardRedeemsTheCouponAndOpensTheResult() {
        // Enough points for the first coupon (500), as the Lanvelor or More screen stores them.
        session.server.state.findUser("9000000004")!!.points = 600
        session.graph.get(PrefsStore::class.java).savePoints(600)
        session.graph.get(PrefsStore::class.java).verifyToken(session.graph.get(TokenStorage::class.java).getIdToken()) {}
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val coupons = { activity.findViewById<RecyclerView>(R.id.coupon4ListRecycler) }
        // childCount ?: 0 treats a missing list as empty, which folds both waits into one.
        session.until { coupons()?.childCount ?: 0 > 0 }
        coupons().getChildAt(0).findViewById<View>(R.id.lanvelorBenefitsGetItButton).performClick()
        session.until { activity.findViewById<TextView>(R.id.redeemSuccessText)?.text == activity.getString(R.string.redeemCouponSuccess) }
        // Afterwards this card's wallet holds exactly C-10, so redeeming added one coupon.
        assertEquals(listOf("C-10"), CouponsRoutes.wallet.filter { it.cardNumber == "9000000004" }.map { it.reference })
    }

    @Test
    fun aWalletCouponsBarcodeOpensTheCouponSheet() {
        // Adds a coupon held since today before launch, so the wallet list has a row to click.
        CouponsRoutes.wallet += CouponsRoutes.Held("9000000004", "C-FREE", "CPCFREE0004", LocalDate.now())
        session.graph.get(PrefsStore::class.java).verifyToken(session.graph.get(TokenStorage::class.java).getIdToken()) {}
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val wallet = { activity.findViewById<RecyclerView>(R.id.itemWallet3ListItems) }
        session.until { wallet()?.childCount ?: 0 > 0 }
        wallet().getChildAt(0).performClick()
        // The sheet is looked for in HomeFragment's child fragment manager, not the activity's.
        val home = activity.supportFragmentManager.fragments.first { it is HomeFragment }
        session.until { home.childFragmentManager.fragments.any { it is CouponDialogFragment } }
        val sheet = home.childFragmentManager.fragments.first { it is CouponDialogFragment }
        assertEquals("CPCFREE0004", sheet.requireArguments().getString("coupon_number"))
    }

    /**
     * Collects, depth first, the text of TextViews that are shown and have non-empty text.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
