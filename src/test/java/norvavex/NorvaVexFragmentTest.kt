/*
 * Opens the offer-redeem screen through LoyaltyScreens, presses its redeem button and checks the
 * server's wallet. A second screen, opened without any press, must redeem nothing.
 */
package norvavex

import android.os.Looper
import android.view.View
import app.repository.LoyaltyScreens
import com.jalnonix.main.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import redeemresult.RedeemResultFragment
import stubs.server.CouponsRoutes

/** Redeeming one offer by its id: it joins the member's wallet. */
@RunWith(RobolectricTestRunner::class)
class NorvaVexFragmentTest {

    private val member = LoyaltyScreens.member()

    @After
    fun tearDown() = member.stop()

    /**
     * Only the offer id varies between calls, and the button is pressed once the fragment's view
     * exists.
     */
    private fun redeem(id: String): NorvaVexFragment {
        val screen = NorvaVexFragment.create("", "25% off vitamins", "", "2030-01-01", 25, "", id, "percent")
        LoyaltyScreens.open(screen)
        member.until { screen.view != null }
        screen.requireView().findViewById<View>(R.id.norvaVexProductRedeemButton).performClick()
        return screen
    }

    @Test
    fun anOfferIsRedeemedOnceByItsIdAndTheNextWaitsForItsOwnRedeem() {
        val activity = redeem("2").requireActivity()
        member.until { activity.supportFragmentManager.fragments.any { it is RedeemResultFragment } }
        // Only the signed-in card's entries are counted, and offer "2" must yield exactly one
        // wallet entry.
        assertEquals(listOf("C-25"), CouponsRoutes.wallet.filter { it.cardNumber == "9000000001" }.map { it.reference })

        val next = NorvaVexFragment.create("", "10 SAR off a basket of 100 SAR", "", "2030-01-01", 10, "", "1", "amount")
        activity.supportFragmentManager.beginTransaction().add(R.id.fullFragmentContainer, next).addToBackStack(null).commit()
        member.until { next.isResumed }
        // About half a second of idling with no condition gives the second screen time to act
        // unprompted; the count after it must still be one.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is RedeemResultFragment })
    }
}
