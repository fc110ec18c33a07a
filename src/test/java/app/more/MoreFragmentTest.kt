/*
 * Robolectric tests of the More tab of the main screen for a signed-in member. They cover editing
 * the profile, notifications and their linked pages, logging out, the marketing consent, changing
 * the country and switching the language. openMoreTab prepares the session before the activity is
 * built, taps the fourth bottom navigation item and waits for a MoreFragment with a view. Rows are
 * picked by adapter position through onRecyclerItemClicked, so the tests depend on the order of
 * the signed-in list. Results are read from the graph's PrefsStore and TokenStorage, the stub
 * routes, or the next started activity.
 */
package app.more

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import api.model.MoreAppVersion
import app.common.LocaleHelper
import app.more2.MoreAdapter
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import app.webview.WebViewFragment
import com.jalnonix.main.BuildConfig
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import com.jalnonix.main.presentation.ui.activity.splash.SplashActivity
import congrats.CongratsRepository
import editprofile.EditProfileFragment
import notifications.NotificationsFragment
import orders.SignedInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ProfileRoutes

@RunWith(RobolectricTestRunner::class)
class MoreFragmentTest {

    /**
     * A new SignedInMember is made for each test, and tearDown stops it afterwards.
     */
    private val member = SignedInMember()

    @After
    fun tearDown() = member.stop()

    /** The More tab of the main screen, for the signed-in member whose profile the app has loaded. */
    private fun openMoreTab(): Pair<MainActivity, MoreFragment> {
        // Both steps run before the activity is built. getUserInfo is waited for with blockingGet,
        // and verifyToken is given an empty callback.
        member.graph.get(PrefsStore::class.java).verifyToken(member.graph.get(TokenStorage::class.java).getIdToken()) {}
        member.graph.get(CongratsRepository::class.java).getUserInfo().blockingGet()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Counting from zero, child 3 of the bottom navigation view is the item that brings up
        // MoreFragment.
        activity.findViewById<ViewGroup>(R.id.mainBottomNavigationView).getChildAt(3).performClick()
        member.until { activity.supportFragmentManager.fragments.any { it is MoreFragment && it.view != null } }
        // The wait above proves that at least one MoreFragment exists, so first() cannot throw
        // here.
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().first()
    }

    @Test
    fun myAccountOpensTheProfileAndTheLastRowIsTheVersion() {
        val (activity, more) = openMoreTab()
        val adapter = more.requireView().findViewById<RecyclerView>(R.id.moreSectionList).adapter as MoreAdapter
        // The signed-in list must hold 23 rows. Its last row is the app version, whose text ends
        // with BuildConfig.VERSION_NAME after the last space.
        assertEquals(23, adapter.itemCount)
        assertEquals(BuildConfig.VERSION_NAME, (adapter.items.last() as MoreAppVersion).appVersion.substringAfterLast(' '))

        // Position 1 is the My account row, passed with a null view. It must bring up
        // EditProfileFragment.
        more.onRecyclerItemClicked(null, 1)
        member.until { activity.supportFragmentManager.fragments.any { it is EditProfileFragment } }
    }

    @Test
    fun theBellOpensTheNotificationsAndAPushOpensItsPage() {
        val (activity, more) = openMoreTab()
        more.requireView().findViewById<ViewGroup>(R.id.notificationsContainer).performClick()
        member.until { activity.supportFragmentManager.fragments.any { it is NotificationsFragment } }

        val list = activity.findViewById<RecyclerView>(R.id.notificationList)
        // The stubbed notifications give three rows, and index 1 is the second from the top.
        member.until { list.childCount == 3 }
        // The push of the order (newest but one) links to a page.
        list.getChildAt(1).performClick()
        member.until { activity.supportFragmentManager.fragments.any { it is WebViewFragment } }

        // Back from the page, and with the bell pressed again, each notification is listed once.
        activity.onBackPressed()
        // Counting only after the loading has settled means that a second copy of the list, added
        // by a reload, would show as more than three.
        assertEquals(3, shownAfterItsAnswer(activity))
        activity.onBackPressed()
        more.requireView().findViewById<ViewGroup>(R.id.notificationsContainer).performClick()
        assertEquals(3, shownAfterItsAnswer(activity))
    }

    private fun shownAfterItsAnswer(activity: MainActivity): Int? {
        // 100 rounds of idling the main looper and sleeping 10 ms give background work about a
        // second to post its results. The count is null when the list view is no longer shown.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return activity.findViewById<RecyclerView>(R.id.notificationList)?.adapter?.itemCount
    }

    @Test
    fun logOutEndsTheSessionAndRestartsTheMainScreen() {
        val (activity, more) = openMoreTab()
        // Row 21 of the signed-in list is log out; its dialog asks first.
        more.onRecyclerItemClicked(null, 21)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.logoutDialogConfirmActionButton).performClick()

        // Logging out must clear the logged-in flag, leave an empty access token and start
        // MainActivity again.
        assertFalse(member.graph.get(PrefsStore::class.java).isLogged())
        assertEquals("", member.graph.get(TokenStorage::class.java).getAccessToken())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theMarketingConsentSwitchIsSavedOnTheAccount() {
        val (activity, more) = openMoreTab()
        // Row 17 is data privacy management.
        more.onRecyclerItemClicked(null, 17)
        member.until { activity.findViewById<View>(R.id.approveConsentsSwitcher) != null }
        // The test waits for the consent container to go before checking both the server route and
        // the local preference.
        activity.findViewById<CompoundButton>(R.id.approveConsentsSwitcher).isChecked = true
        member.until { activity.findViewById<View>(R.id.approveConsentsContainer).visibility == View.GONE }

        // The server-side consent map is keyed by card number and must hold true for this member.
        assertEquals(true, ProfileRoutes.consentPromo["9000000001"])
        assertEquals(true, member.graph.get(PrefsStore::class.java).getConsentPromoApproved())

        // The privacy notice opens the terms page over the main screen.
        activity.findViewById<View>(R.id.privacyNoticeContainer).performClick()
        member.until { activity.supportFragmentManager.fragments.any { it is WebViewFragment } }
    }

    @Test
    fun anotherCountryEndsTheSessionAndRestartsTheMainScreen() {
        val (activity, more) = openMoreTab()
        // Row 20 is the country.
        more.onRecyclerItemClicked(null, 20)
        // The country picker is open once its UAE option exists. Choosing it and confirming must
        // mark the member as a UAE user and sign them out.
        member.until { activity.findViewById<View>(R.id.uaeView) != null }
        activity.findViewById<View>(R.id.uaeView).performClick()
        activity.findViewById<View>(R.id.ConfirmChangeButton).performClick()

        val prefs = member.graph.get(PrefsStore::class.java)
        assertTrue(prefs.isUaeUser())
        assertFalse(prefs.isLogged())
        assertEquals("", member.graph.get(TokenStorage::class.java).getAccessToken())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theLanguageRowSwitchesToArabicAndStartsOver() {
        val (activity, more) = openMoreTab()
        // The language is set to English first, so the row's switch has a known start and must
        // land on Arabic.
        LocaleHelper.setLanguage(activity, "en")
        // Row 19 of the signed-in list is the language.
        more.onRecyclerItemClicked(null, 19)
        assertEquals("ar", LocaleHelper.getLanguage(activity))
        // A language change restarts from SplashActivity, while logout and a country change
        // restart MainActivity.
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
