/*
 * Shared helpers for the loyalty screen tests. They sign a member in on a device with an id and
 * open a fragment on the main activity. They also read back the visible text of a view or of the
 * dialog now showing, for assertions on lists and sheets.
 */
package app.repository

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import androidx.fragment.app.Fragment
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import orders.SignedInMember
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The loyalty screens' tests: a signed-in member on a device with an id, and the main screen. */
object LoyaltyScreens {

    /** Signed in as the sign-in leaves it: the tokens stored and the card number kept from the id token. */
    fun member(cardNumber: String = "9000000001"): SignedInMember {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        return SignedInMember(cardNumber).also {
            // Runs the stored id token through the same check the sign-in uses; the empty callback
            // ignores the check's outcome.
            it.graph.get(PrefsStore::class.java).verifyToken(it.graph.get(TokenStorage::class.java).getIdToken()) {}
        }
    }

    /** MainActivity with [fragment] added over its tabs, as the app opens its full-screen pages. */
    fun open(fragment: Fragment, container: Int = R.id.fullFragmentContainer): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // addToBackStack lets a test leave the page with popBackStackImmediate. The commit is
        // asynchronous, so the fragment appears only once the main looper runs.
        activity.supportFragmentManager.beginTransaction().add(container, fragment).addToBackStack(null).commit()
        return activity
    }

    /** Every visible text under [view], in layout order. */
    fun texts(view: View?): List<String> = when {
        // A hidden parent hides its whole subtree, so nothing under a GONE or INVISIBLE view is
        // collected.
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // Depth-first over the children, which gives layout order; for example, a row holding a
        // title and then a price yields [title, price].
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads only the latest dialog, and only while it is showing; a dismissed or absent dialog
     * gives an empty list.
     */
    fun dialogTexts(): List<String> = texts(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
}
