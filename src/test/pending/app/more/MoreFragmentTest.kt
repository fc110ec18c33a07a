package app.more

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import api.model.MoreAppVersion
import app.common.LocaleHelper
import app.more2.MoreAdapter
import app.prefs.PrefsStore
import com.jalnonix.main.BuildConfig
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import com.jalnonix.main.presentation.ui.activity.splash.SplashActivity
import editprofile.EditProfileFragment
import notifications.NotificationsFragment
import orders.SignedInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoreFragmentTest {

    private val member = SignedInMember()

    @After
    fun tearDown() = member.stop()

    /** The More tab of the main screen, for the signed-in member. */
    private fun openMoreTab(): Pair<MainActivity, MoreFragment> {
        member.graph.get(PrefsStore::class.java).verifyToken("") {}
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<ViewGroup>(R.id.mainBottomNavigationView).getChildAt(3).performClick()
        member.until { activity.supportFragmentManager.fragments.any { it is MoreFragment && it.view != null } }
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().first()
    }

    @Test
    fun myAccountOpensTheProfileAndTheLastRowIsTheVersion() {
        val (activity, more) = openMoreTab()
        val adapter = more.requireView().findViewById<RecyclerView>(R.id.moreSectionList).adapter as MoreAdapter
        assertEquals(23, adapter.itemCount)
        assertEquals(BuildConfig.VERSION_NAME, (adapter.items.last() as MoreAppVersion).appVersion.substringAfterLast(' '))

        more.onRecyclerItemClicked(null, 1)
        member.until { activity.supportFragmentManager.fragments.any { it is EditProfileFragment } }
    }

    @Test
    fun theBellOpensTheNotifications() {
        val (activity, more) = openMoreTab()
        more.requireView().findViewById<ViewGroup>(R.id.notificationsContainer).performClick()
        member.until { activity.supportFragmentManager.fragments.any { it is NotificationsFragment } }
    }

    @Test
    fun theLanguageRowSwitchesToArabicAndStartsOver() {
        val (activity, more) = openMoreTab()
        LocaleHelper.setLanguage(activity, "en")
        // Row 19 of the signed-in list is the language.
        more.onRecyclerItemClicked(null, 19)
        assertEquals("ar", LocaleHelper.getLanguage(activity))
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
