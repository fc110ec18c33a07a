/*
 * Opens ClubFragment for club id 2 in a LoyaltyScreens activity with a member session and waits
 * for the title to load. It then checks the description and the WebViewFragment inside
 * joinClubWebFrame, whose webUrl argument carries the club id.
 */
package app.club

import android.widget.TextView
import app.repository.LoyaltyScreens
import app.webview.WebViewFragment
import com.jalnonix.main.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The joined-club card's More: the club page of that club's id. */
@RunWith(RobolectricTestRunner::class)
class ClubFragmentTest {

    private val member = LoyaltyScreens.member()

    @After
    fun tearDown() = member.stop()

    @Test
    fun theClubPageShowsTheClubOfItsIdWithItsPage() {
        val club = ClubFragment.newInstance(projectId = 2)
        LoyaltyScreens.open(club, R.id.mainFragmentContainer)
        // Polls because the title is filled only after the club's data has loaded.
        member.until { club.view?.findViewById<TextView>(R.id.joinClubTitleTextView)?.text.toString() == "Diabetes Care" }

        assertEquals("Offers and tips for Diabetes Care members.", club.binding.joinClubDescriptionTextView.text.toString())
        val page = club.childFragmentManager.findFragmentById(R.id.joinClubWebFrame) as WebViewFragment
        assertEquals("https://www.pharmacy.example/clubs/2/edit", page.arguments?.getString("webUrl"))
    }
}
