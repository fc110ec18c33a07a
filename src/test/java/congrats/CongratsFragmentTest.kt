/*
 * Opens two congratulations screens one after the other in the loyalty test activity and checks
 * that the first screen's continue cannot close the second.
 */
package congrats

import android.os.Looper
import android.view.View
import app.repository.LoyaltyScreens
import com.jalnonix.main.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The congratulations after an account edit: continue reloads the profile and closes it. */
@RunWith(RobolectricTestRunner::class)
class CongratsFragmentTest {

    private val member = LoyaltyScreens.member()

    @After
    fun tearDown() = member.stop()

    @Test
    fun theNextEditsCongratulationsWaitsForItsOwnContinue() {
        val first = CongratsFragment.newInstance("_fromEditAccount")
        val activity = LoyaltyScreens.open(first)
        member.until { first.view != null }
        first.requireView().findViewById<View>(R.id.congratsActionButton).performClick()
        // The first screen must be gone before the second is added.
        member.until { !first.isAdded }

        val second = CongratsFragment.newInstance("_fromEditAccount")
        activity.supportFragmentManager.beginTransaction().add(R.id.fullFragmentContainer, second).addToBackStack(null).commit()
        // Fifty rounds of idling and 10 ms sleeps give any close still pending from the first
        // continue time to reach the second screen, which must stay added with its view.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(second.isAdded && second.view != null)
    }
}
