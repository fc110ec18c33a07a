/*
 * Runs MainActivity for the default signed-in member, with the id token verified first, and drives
 * the home screen with taps and waits that go through session.until. The tests cover four things.
 * First, the ten home cards and the points card's offer button. Second, choosing store pickup on
 * the delivery bar. Third, the delivery sheet's new-address button. Fourth, choosing a saved
 * address in that sheet, which must change the saved delivery method from bopis to
 * deliverfromstore.
 */
package app.delivery

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.result.ResultState
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import app.ui.offers.ForYouFragment
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import delivery.map.MapPickerFragment
import orders.SignedInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The home screen of a signed-in member, as MainActivity shows it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    private val session = SignedInMember()
    private val graph = session.graph
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        graph.get(PrefsStore::class.java).verifyToken(graph.get(TokenStorage::class.java).getIdToken()) {}
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = session.stop()

    @Test
    fun theCardsShowOnceTheAppLaunchArrivesAndATapOpensItsScreen() {
        val cards = activity.findViewById<ViewGroup>(R.id.homeCardsRecyclerView)
        // Ten children means every card has been bound; with fewer, the scan below could miss
        // texts.
        until { cards.childCount == 10 }
        val shown = texts(cards)
        // Each expected text is also the assertion message, so a failure names the text that was
        // not found. Shown texts are trimmed before comparing.
        for (text in listOf("1,250", "Coupons for you", "Mother & Baby", "Sleep routines", "Categories", "Your e-prescriptions")) {
            assertTrue(text, shown.any { it.trim() == text })
        }
        // The offer button on the points card must bring ForYouFragment into the fragment manager.
        activity.findViewById<View>(R.id.pointsCardOfferButton).performClick()
        until { activity.supportFragmentManager.fragments.any { it is ForYouFragment } }
    }

    @Test
    fun storePickupIsSavedAndTheBarShowsTheChosenMethod() {
        // The select-method button must be visible before pickup is tapped, because pickup is
        // chosen from that same bar.
        until { activity.findViewById<View>(R.id.selectDeliveryMethodBtn).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.storePickupTxt).performClick()
        until {
            activity.findViewById<View>(R.id.deliveryMethodExistView).visibility == View.VISIBLE &&
                activity.findViewById<View>(R.id.selectDeliveryMethodBtn).visibility == View.GONE
        }
        // Pickup shows no home address.
        until { activity.findViewById<View>(R.id.homeDeliveryDataCl).visibility == View.GONE }
        // isShown is false when the view or any of its parents is hidden, so with pickup the
        // method text stays out of sight.
        assertFalse(activity.findViewById<View>(R.id.deliveryMethodText).isShown)
    }

    @Test
    fun theDeliverySheetsNewAddressOpensTheMap() {
        until { activity.findViewById<ViewGroup>(R.id.homeCardsRecyclerView).childCount == 10 }
        activity.findViewById<View>(R.id.deliveryUpdateButton).performClick()
        // single() fails unless exactly one shown dialog holds the new-address button.
        ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<View>(R.id.addNewAddressBtn) }.single().performClick()
        until { activity.supportFragmentManager.fragments.any { it is MapPickerFragment } }
    }

    @Test
    fun aSavedAddressChosenInTheDeliverySheetBecomesTheHomeDeliveryAddress() {
        // A saved address of the member, then pickup chosen on the bar (which reloads the address book).
        val delivery = graph.get(DeliveryViewModel::class.java)
        // street and city are set on the view model before addDeliveryMethod is called; that call
        // takes the rest of the address as arguments.
        delivery.street = "3800"
        delivery.city = "Riyadh"
        delivery.addDeliveryMethod(null, "Home", "Sara", "Haddad", "sara@mail.example", "966500000001", "24.7", "46.68", "100")
        // The add counts as done once the delivery methods' state reads ResultState.Failure, the
        // state this wait looks for.
        until { delivery.deliveryMethodsLive.value?.state == ResultState.Failure }
        until { activity.findViewById<View>(R.id.selectDeliveryMethodBtn).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.storePickupTxt).performClick()
        // Pickup saves bopis as the method and reloads the address book, which must now hold
        // exactly the one address added above.
        until { graph.get(PrefsStore::class.java).savedAddresses?.size == 1 && graph.get(PrefsStore::class.java).deliveryMethod == "bopis" }

        activity.findViewById<View>(R.id.deliveryUpdateButton).performClick()
        val row = { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.findViewById<View>(R.id.addressTitleTv) } }
        // Each round moves the main looper 20 ms on before looking for an address row in any shown
        // dialog, giving the sheet's list time to load and lay out.
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); row() != null }
        (row()!!.parent as View).performClick()
        // The row's parent is the view that takes the tap. Afterwards the bar's method text must
        // be visible and start with the address title and street, Home - 3800.
        until { activity.findViewById<TextView>(R.id.deliveryMethodText).let { it.isShown && it.text.startsWith("Home - 3800") } }
        // Choosing a saved address replaces bopis with deliverfromstore.
        assertEquals("deliverfromstore", graph.get(PrefsStore::class.java).deliveryMethod)
    }

    /**
     * Collects the text of every TextView under the view, depth first; views that are neither a
     * TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Every wait in this class goes through the session's until.
     */
    private fun until(done: () -> Boolean) = session.until(done)
}
