/*
 * Opens JoinedClubFragment with a join URL, club id 2, a colour and a name. It then sets the
 * activity-scoped StatusViewModel message to _joinedClub and waits until a ClubSettingsFragment is
 * shown with the club's name as its title. The fragment reacts to that shared message by opening
 * the settings.
 */
package app.club2

import androidx.lifecycle.ViewModelProvider
import android.widget.TextView
import app.club3.ClubSettingsFragment
import app.status.StatusViewModel
import app.repository.LoyaltyScreens
import com.jalnonix.main.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Joining a club: its form ends on the joined page, and the joined club's settings open. */
@RunWith(RobolectricTestRunner::class)
class JoinedClubFragmentTest {

    private val member = LoyaltyScreens.member()

    @After
    fun tearDown() = member.stop()

    @Test
    fun theJoinFormsEndOpensTheJoinedClubsSettings() {
        val form = JoinedClubFragment.newInstance("https://www.pharmacy.example/clubs/2/join", "", 2, "#0A6E5C", "Diabetes Care", "")
        val activity = LoyaltyScreens.open(form, R.id.mainFragmentContainer)
        member.until { form.view != null }
        // What the club form's page signals when it ends on its joined page (WebViewFragment).
        ViewModelProvider(activity)[StatusViewModel::class.java].message.value = "_joinedClub"

        // Waits for the view as well, since the fragment can be added before its view exists.
        member.until { activity.supportFragmentManager.fragments.any { it is ClubSettingsFragment && it.view != null } }
        val settings = activity.supportFragmentManager.fragments.filterIsInstance<ClubSettingsFragment>().first().requireView()
        member.until { settings.findViewById<TextView>(R.id.joinedClubTitle).text.toString() == "Diabetes Care" }
    }
}
