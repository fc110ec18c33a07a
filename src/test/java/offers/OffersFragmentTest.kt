/*
 * Opens the For You offers tab inside MainActivity, waits for its list to load from a local
 * server, and follows one offer through the redeem screen into the member's wallet.
 */
package offers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.offers.ForYouFragment
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import orders.SignedInMember
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import redeemresult.RedeemResultFragment
import stubs.server.CouponsRoutes

@RunWith(RobolectricTestRunner::class)
class OffersFragmentTest {

    private val member = SignedInMember()

    @After
    fun tearDown() = member.stop()

    @Test
    fun anOfferOfTheForYouTabIsRedeemedIntoTheWallet() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // As the points card opens it, on its offers tab.
        activity.supportFragmentManager.beginTransaction().replace(R.id.mainFragmentContainer, ForYouFragment.create(1)).commit()
        // The list is ready when its adapter holds the three seeded offers; until then a missing
        // RecyclerView or adapter counts as zero.
        member.until { (activity.findViewById<RecyclerView>(R.id.offerList)?.adapter?.itemCount ?: 0) == 3 }

        // findViewById returns the first matching view, so this presses the first offer's button.
        activity.findViewById<View>(R.id.itemNorvaVexButton).performClick()
        member.until { activity.findViewById<View>(R.id.norvaVexProductRedeemButton) != null }
        activity.findViewById<View>(R.id.norvaVexProductRedeemButton).performClick()
        member.until { activity.supportFragmentManager.fragments.any { it is RedeemResultFragment } }
        // The wallet then holds only the redeemed offer.
        assertEquals(listOf("C-10"), CouponsRoutes.wallet.map { it.reference })
    }
}
