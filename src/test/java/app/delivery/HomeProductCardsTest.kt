/*
 * Opens MainActivity for member 9000000004, after verifying the stored id token through
 * PrefsStore. One test reads the activity's navigation items for the MagentoProducts card and
 * waits until the product with SKU 1002 carries the promo VITA25. The other waits for the
 * order-progress card to show its order number, taps the card, and expects OrderDetailsFragment.
 */
package app.delivery

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.model.Card
import app.injection.OrderDetailsFragment
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import orders.SignedInMember
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Huda's web store cards on the home screen (seed.json "products" and "order_progress"), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeProductCardsTest {

    private val session = SignedInMember("9000000004")
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // The id token is verified before the activity is built; the callback is empty because
        // only the call itself is needed.
        session.graph.get(PrefsStore::class.java).verifyToken(session.graph.get(TokenStorage::class.java).getIdToken()) {}
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = session.stop()

    @Test
    fun theProductsCardsHitsCarryTheirPromos() {
        // The items are read again on each call, because they change as the app's data arrive. The
        // result is null until a products card with hits is present.
        val hits = {
            activity.getNavigationItems().orEmpty().filterIsInstance<Card>().firstOrNull { it.type == "MagentoProducts" }?.data?.hits
        }
        // The vitamins coupon is the promo of the vitamins product.
        session.until { hits()?.firstOrNull { it.sku == "1002" }?.promo == "VITA25" }
    }

    @Test
    fun theOrderUnderWayShowsAndATapOpensItsDetails() {
        val number = { activity.findViewById<ViewGroup>(R.id.homeCardsRecyclerView).findViewById<TextView>(R.id.cardProgressOrderDateValue) }
        // The order number sits in the view with id cardProgressOrderDateValue, and the card's
        // click target is two parents above it.
        session.until { number()?.text?.toString() == "SH-5002" }
        (number()!!.parent.parent as View).performClick()
        // The tap must add OrderDetailsFragment to the activity's fragment manager.
        session.until { activity.supportFragmentManager.fragments.any { it is OrderDetailsFragment } }
    }
}
