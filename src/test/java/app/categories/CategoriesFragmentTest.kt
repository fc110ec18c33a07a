/*
 * Drives the categories screen inside a full MainActivity for a signed-in member. The registered
 * "ecomm_categories" deep-link callback opens the screen. A side-menu entry and then a grid entry
 * are tapped by their visible text, and each step waits through member.until for the next view to
 * appear. The product list is found in a resumed SearchFragment. After going back, a second
 * category must list its own products and none of the first one's.
 */
package app.categories

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import com.jalnonix.main.presentation.ui.fragment.main.search.SearchFragment
import deeplink.DeepLinkRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import orders.SignedInMember
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The categories screen that the home screen's category links open, and a category's product list. */
@RunWith(RobolectricTestRunner::class)
class CategoriesFragmentTest {

    private val member = SignedInMember()

    @After
    fun tearDown() = member.stop()

    /**
     * A depth-first search in child order. It returns this view if it is a TextView whose text
     * equals text exactly, otherwise the first match among its children, or null for a view that
     * is not a group.
     */
    private fun View.withText(text: String): View? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withText(text) } }

    private fun View.tap(text: String) {
        var view = withText(text)!!
        // Climbs from the matched label to its first clickable ancestor, because the label itself
        // may not take clicks. If no ancestor is clickable, the climb reaches a parent that is not
        // a View, and the cast fails.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    @Test
    fun aCategoryLinkOpensTheCategoriesWhoseGridListsTheCategorysProducts() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        DeepLinkRegistry.getCallback("ecomm_categories")!!.invoke(null)
        fun menu() = activity.findViewById<View>(R.id.categoriesScreenSideMenu)
        fun grid() = activity.findViewById<View>(R.id.categoriesScreenCards)
        member.until { menu()?.withText("Vitamins") != null }

        menu().tap("Vitamins")
        member.until { grid().withText("Vitamins") != null }
        grid().tap("Vitamins")

        // Counts only resumed SearchFragments, so a list left paused in the back stack cannot
        // satisfy the check.
        fun listed(product: String) = activity.supportFragmentManager.fragments
            .any { it is SearchFragment && it.isResumed && it.requireView().withText(product) != null }
        member.until { listed("Vitamin C 1000 mg, 30 effervescent tablets") }

        // Back on the categories, a second category lists its own products, not the first one's.
        activity.onBackPressed()
        menu().tap("Baby")
        member.until { grid().withText("Baby") != null }
        grid().tap("Baby")
        member.until { listed("Baby diapers size 3, 52 pieces") }
        // Checked after the second category's product shows, so the first category's product must
        // be absent from every resumed search list at that moment.
        assertEquals(false, listed("Vitamin C 1000 mg, 30 effervescent tablets"))
    }
}
