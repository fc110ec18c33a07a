/*
 * Opens the membership screen for card 9000000002 and checks that tapping its cashback card brings
 * up FreezeFragment. The test first waits until MainViewModel2, taken from the activity's
 * ViewModelProvider, has cashback data loaded and the screen has a view. It clicks only after
 * both.
 */
package app.freeze

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.analytics3.MainViewModel2
import app.repository.LanvelorMembershipFragment
import app.repository.LoyaltyScreens
import com.jalnonix.main.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Omar, a member in the Emirates, where the app launch reports no cashback campaign running. */
@RunWith(RobolectricTestRunner::class)
class FreezeFragmentTest {

    private val member = LoyaltyScreens.member("9000000002")

    @After
    fun tearDown() = member.stop()

    @Test
    fun theCashbackCardOpensTheFreezeNoticeWhereNoCampaignRuns() {
        val screen = LanvelorMembershipFragment()
        val activity = LoyaltyScreens.open(screen, R.id.mainFragmentContainer)
        val launch = ViewModelProvider(activity)[MainViewModel2::class.java]
        member.until { launch.lanvelorData.value?.cashback != null && screen.view != null }

        screen.requireView().findViewById<View>(R.id.cashBackItemContainer).performClick()
        // Passes once a FreezeFragment in the activity's fragment manager has a view.
        member.until { activity.supportFragmentManager.fragments.any { it is FreezeFragment && it.view != null } }
    }
}
