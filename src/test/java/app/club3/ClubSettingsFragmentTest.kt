/*
 * Drives ClubSettingsFragment inside an activity that LoyaltyScreens opens for the session from
 * LoyaltyScreens.member(). Each screen is treated as ready only once the joined club's title has
 * text. One test follows the coupon gift's tap through its dialog to RedeemFragment. It then opens
 * the same club's settings again and checks that no second redeem opens by itself. The other test
 * loads club 99 and expects the error dialog, with the loading frame hidden.
 */
package app.club3

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.repository.LoyaltyScreens
import com.jalnonix.main.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import redeem.RedeemFragment

/** A joined club's settings: its coupon gift redeems, and the club's settings opened again wait for their own redeem. */
@RunWith(RobolectricTestRunner::class)
class ClubSettingsFragmentTest {

    private val member = LoyaltyScreens.member()

    @After
    fun tearDown() = member.stop()

    /**
     * A null view, title or text keeps the wait going, so this returns only once the club title
     * has been filled.
     */
    private fun opened(settings: ClubSettingsFragment) =
        member.until { settings.view?.findViewById<TextView>(R.id.joinedClubTitle)?.text?.isNotEmpty() == true }

    @Test
    fun theGiftsRedeemOpensOnlyAfterItsOwnTap() {
        val first = ClubSettingsFragment.newInstance(1)
        val activity = LoyaltyScreens.open(first, R.id.mainFragmentContainer)
        opened(first)
        first.requireView().findViewById<View>(R.id.joinedClubCouponsGift).performClick()
        // The redeem action lives in the dialog the gift tap opened, so it is reached through the
        // latest shown dialog rather than the fragment's view.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.redeemCouponsRedeemAction).performClick()
        member.until { activity.supportFragmentManager.fragments.any { it is RedeemFragment } }

        val again = ClubSettingsFragment.newInstance(1)
        // The second screen is added on top with a back-stack entry, so the first screen and its
        // RedeemFragment stay in the fragment manager.
        activity.supportFragmentManager.beginTransaction().add(R.id.mainFragmentContainer, again).addToBackStack(null).commit()
        opened(again)
        // Fifty rounds of idling the main looper with a 10 ms sleep, about half a second, give the
        // reopened screen time to open a redeem by itself. The count must still be 1, the one from
        // the first tap.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is RedeemFragment })
    }

    @Test
    fun aClubTheServerDoesNotKnowEndsInTheErrorDialog() {
        // Club id 99 is one the server does not know, per the test's name.
        val settings = ClubSettingsFragment.newInstance(99)
        val activity = LoyaltyScreens.open(settings, R.id.mainFragmentContainer)
        member.until { activity.getString(R.string.error_occ) in LoyaltyScreens.dialogTexts() }
        // After the error the loading frame must be GONE, not left covering the screen.
        assertEquals(View.GONE, settings.requireView().findViewById<View>(R.id.clubSettingsLoadingFrame).visibility)
    }
}
