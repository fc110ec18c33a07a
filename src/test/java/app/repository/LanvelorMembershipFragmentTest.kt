/*
 * Drives the membership fragment inside the main activity for a signed-in member and checks what
 * it shows. Fields initialise in order, so the member is signed in before the fragment and
 * activity are created. Every test first waits until three benefits are listed, which means the
 * loyalty data has loaded. It then clicks the tier indicator or a benefit tab, or leaves the
 * screen, and reads back the dialog, the filtered list or the view model's states.
 */
package app.repository

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.repository.LoyaltyScreens.dialogTexts
import app.repository.LoyaltyScreens.texts
import com.jalnonix.main.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The membership screen: the tiers behind the progress bar, and the programme's benefits with their filter. */
@RunWith(RobolectricTestRunner::class)
class LanvelorMembershipFragmentTest {

    private val member = LoyaltyScreens.member()
    private val screen = LanvelorMembershipFragment()
    /**
     * Opened in the main fragment container rather than the full-screen container that open uses
     * by default.
     */
    private val activity = LoyaltyScreens.open(screen, R.id.mainFragmentContainer)

    @After
    fun tearDown() = member.stop()

    /** The points each listed benefit costs. */
    private fun benefits() = texts(screen.requireView().findViewById<RecyclerView>(R.id.couponsRecycler)).filter { it.startsWith("Coupon number") }

    @Test
    fun theProgressBarNamesTheNextTierAndItsSheetListsEveryTier() {
        member.until { benefits().size == 3 }
        assertEquals("Blue 1.0", screen.requireView().findViewById<android.widget.TextView>(R.id.firstIndicatorText).text.toString())

        // The tier dialog opens asynchronously, so the test waits for any dialog text first and
        // then keeps only the "name - multiplier" lines.
        screen.requireView().findViewById<View>(R.id.gamificationContainer).performClick()
        member.until { dialogTexts().isNotEmpty() }
        assertEquals(listOf("Blue - 1.0", "Silver - 1.25", "Gold - 1.5"), dialogTexts().filter { " - " in it })
    }

    @Test
    fun theBenefitTabsFilterTheBenefitsByKind() {
        member.until { benefits().size == 3 }
        val tabs = screen.requireView().findViewById<RecyclerView>(R.id.couponsTabs)
        assertEquals(listOf("All coupons", "Boosted", "Lanvelor"), texts(tabs))

        // Child 1 is the second tab, "Boosted"; only the benefit costing 1200 points stays listed.
        tabs.getChildAt(1).performClick()
        member.until { benefits().size == 1 }
        assertEquals(listOf("Coupon number of points 1200"), benefits())
        // Back to "All coupons", which lists all three benefits again.
        tabs.getChildAt(0).performClick()
        member.until { benefits().size == 3 }
    }

    @Test
    fun leavingTheMembershipLeavesTheLoyaltyStatesIdleNotFailed() {
        member.until { benefits().size == 3 }
        // Pops the fragment that open added, so its view goes away while the activity, and the
        // view model it scopes, stay alive.
        activity.supportFragmentManager.popBackStackImmediate()
        // The same activity-scoped instance the fragment used, read after the fragment has left.
        val states = androidx.lifecycle.ViewModelProvider(activity)[LanvelorViewModel::class.java]
        assertEquals(app.common.result.ResultState.Success, states.groupPointsLiveState.value!!.state)
        assertEquals(app.common.result.ResultState.Success, states.lanvelorBenefits.value!!.state)
    }
}
