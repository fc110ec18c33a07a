/*
 * Walks the Lanvelor tab of the main activity for a signed-in member who has not joined the
 * programme. The landing screen's join button must open the membership screen, show the member's
 * points and record the promotional consent. The test then leaves the tab and comes back to check
 * that it now opens directly on the membership screen. Each step clicks a view, then waits with
 * member.until for the fragment manager to hold the next fragment with its view created.
 */
package app.lanvelor

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.prefs.PrefsStore
import app.repository.LanvelorMembershipFragment
import app.repository.LoyaltyScreens
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanvelorLandingFragmentTest {

    private val member = LoyaltyScreens.member()

    @After
    fun tearDown() = member.stop()

    /** The Lanvelor tab, for a signed-in member who has not joined the programme yet. */
    @Test
    fun agreeingOpensTheMembershipWithTheMembersPoints() {
        val prefs = member.graph.get(PrefsStore::class.java)
        // This is done before the activity is built, so the main screen starts in its signed-in
        // state.
        prefs.verifyToken("") {}
        prefs.firstName = "Sara"
        prefs.lastName = "Haddad"
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Child 1 of the bottom navigation is the Lanvelor tab.
        activity.findViewById<ViewGroup>(R.id.mainBottomNavigationView).getChildAt(1).performClick()
        // The wait covers the view as well as the fragment, so requireView below does not throw.
        member.until { activity.supportFragmentManager.fragments.any { it is LanvelorLandingFragment && it.view != null } }
        val landing = activity.supportFragmentManager.fragments.filterIsInstance<LanvelorLandingFragment>().first()

        landing.requireView().findViewById<View>(R.id.pointsJoinLoginCardBtn).performClick()
        member.until { activity.supportFragmentManager.fragments.any { it is LanvelorMembershipFragment && it.view != null } }
        val membership = activity.supportFragmentManager.fragments.filterIsInstance<LanvelorMembershipFragment>().first()
        // The points arrive asynchronously, so the text is polled until it shows the balance with
        // its thousands separator.
        member.until { membership.requireView().findViewById<TextView>(R.id.pointsTv).text.toString() == "1,250" }
        assertEquals(true, prefs.getConsentPromoApproved())

        // Agreed once, the member's Lanvelor tab is the membership itself.
        activity.findViewById<ViewGroup>(R.id.mainBottomNavigationView).getChildAt(0).performClick()
        activity.findViewById<ViewGroup>(R.id.mainBottomNavigationView).getChildAt(1).performClick()
        // The tab's fragment is found by its tag, tab_1, which matches the child index clicked.
        member.until { activity.supportFragmentManager.findFragmentByTag("tab_1") is LanvelorMembershipFragment }
    }
}
