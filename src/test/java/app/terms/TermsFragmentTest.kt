/*
 * Checks the path from the member list to the terms page and on to a new group. MemberListFragment
 * and then TermsFragment are stacked in one container of MainActivity, each opened only once the
 * screen before it has settled. The terms web view's last loaded address is checked, and its
 * create button must end on GroupsFragment, whose rows are read as text from the shared container.
 */
package app.terms

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics3.MainViewModel2
import app.core.ui.replaceFragment
import app.family.MemberListFragment
import app.groups.GroupsFragment
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import orders.SignedInMember
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The family group's terms page, opened from the member list of Huda, who is in no group. */
@RunWith(RobolectricTestRunner::class)
class TermsFragmentTest {

    private val huda = SignedInMember("9000000004")

    @After
    fun tearDown() = huda.stop()

    @Test
    fun theTermsOfTheLaunchAreShownAndCreatingTheGroupShowsItOnTheMemberList() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // replace = false adds rather than replaces, so the member list stays beneath and screen,
        // read once below, holds every fragment's views.
        fun shown(fragment: Fragment) = activity.replaceFragment(fragment, R.id.fullFragmentContainer, replace = false)
        shown(MemberListFragment.newInstance())
        val screen = activity.findViewById<ViewGroup>(R.id.fullFragmentContainer)
        val launch = ViewModelProvider(activity)[MainViewModel2::class.java]
        // Both the launch data and a shown create button are awaited; isShown is false while any
        // ancestor is hidden, and ?. makes an absent button count as not yet.
        huda.until { launch.lanvelorData.value != null && screen.findViewById<View>(R.id.createGroupButton)?.isShown == true }

        val terms = TermsFragment.newInstance(false)
        shown(terms)
        huda.until { terms.view != null }
        val page = terms.requireView().findViewById<WebView>(R.id.webview)
        assertEquals("https://www.pharmacy.example/en/lanvelor-terms", shadowOf(page).lastLoadedUrl)

        // requireView limits the lookup to the terms page, which has a createGroupButton of its
        // own beside the member list's.
        terms.requireView().findViewById<View>(R.id.createGroupButton).performClick()
        huda.until { activity.supportFragmentManager.fragments.any { it is GroupsFragment } }
        huda.until { "Group admin" in texts(screen) }
        assertTrue("Huda Saleh" in texts(screen))
    }

    /**
     * Collects every TextView's text, buttons included, depth-first in child order; other views
     * add nothing, and visibility is not checked.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
