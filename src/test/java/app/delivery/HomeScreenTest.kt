package app.delivery

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.result.ResultState
import app.di.DaggerAppComponent2
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import app.ui.offers.ForYouFragment
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.R
import com.jalnonix.main.data.model.AccessToken
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import delivery.map.MapPickerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.LocalServer
import stubs.server.ServerState.TokenKind
import java.time.Duration

/** The home screen of a signed-in member, as MainActivity shows it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    private lateinit var server: LocalServer
    private lateinit var activity: MainActivity
    private lateinit var graph: app.di.ComponentGraph

    @Before
    fun setUp() {
        server = LocalServer.start()
        val app = RuntimeEnvironment.getApplication() as JalnonixApplication
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c0de")
        graph = (app.appComponent as DaggerAppComponent2).graph
        val sara = server.state.findUser("9000000001")!!
        val idToken = server.state.issue(TokenKind.ID, sara, 3600)
        graph.get(TokenStorage::class.java).saveAccessToken(AccessToken(
            "SUCCESS", "", idToken, 3600L, "Bearer", server.state.issue(TokenKind.ACCESS, sara, 3600),
            server.state.issue(TokenKind.REFRESH, sara, 3600), "", "", ""
        ))
        graph.get(PrefsStore::class.java).verifyToken(idToken) {}
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theCardsShowOnceTheAppLaunchArrivesAndATapOpensItsScreen() {
        val cards = activity.findViewById<ViewGroup>(R.id.homeCardsRecyclerView)
        until { cards.childCount == 10 }
        val shown = texts(cards)
        for (text in listOf("1,250", "Coupons for you", "Mother & Baby", "Sleep routines", "Categories", "Your e-prescriptions")) {
            assertTrue(text, shown.any { it.trim() == text })
        }
        activity.findViewById<View>(R.id.pointsCardOfferButton).performClick()
        until { activity.supportFragmentManager.fragments.any { it is ForYouFragment } }
    }

    @Test
    fun storePickupIsSavedAndTheBarShowsTheChosenMethod() {
        until { activity.findViewById<View>(R.id.selectDeliveryMethodBtn).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.storePickupTxt).performClick()
        until {
            activity.findViewById<View>(R.id.deliveryMethodExistView).visibility == View.VISIBLE &&
                activity.findViewById<View>(R.id.selectDeliveryMethodBtn).visibility == View.GONE
        }
        // Pickup shows no home address.
        until { activity.findViewById<View>(R.id.homeDeliveryDataCl).visibility == View.GONE }
        assertFalse(activity.findViewById<View>(R.id.deliveryMethodText).isShown)
    }

    @Test
    fun theDeliverySheetsNewAddressOpensTheMap() {
        until { activity.findViewById<ViewGroup>(R.id.homeCardsRecyclerView).childCount == 10 }
        activity.findViewById<View>(R.id.deliveryUpdateButton).performClick()
        ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<View>(R.id.addNewAddressBtn) }.single().performClick()
        until { activity.supportFragmentManager.fragments.any { it is MapPickerFragment } }
    }

    @Test
    fun aSavedAddressChosenInTheDeliverySheetBecomesTheHomeDeliveryAddress() {
        // A saved address of the member, then pickup chosen on the bar (which reloads the address book).
        val delivery = graph.get(DeliveryViewModel::class.java)
        delivery.street = "3800"
        delivery.city = "Riyadh"
        delivery.addDeliveryMethod2(null, "Home", "Sara", "Haddad", "sara@mail.example", "966500000001", "24.7", "46.68", "100")
        until { delivery.deliveryMethodsLive.value?.state == ResultState.Failure }
        until { activity.findViewById<View>(R.id.selectDeliveryMethodBtn).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.storePickupTxt).performClick()
        until { graph.get(PrefsStore::class.java).savedAddresses?.size == 1 && graph.get(PrefsStore::class.java).deliveryMethod == "bopis" }

        activity.findViewById<View>(R.id.deliveryUpdateButton).performClick()
        val row = { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.findViewById<View>(R.id.addressTitleTv) } }
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); row() != null }
        (row()!!.parent as View).performClick()
        until { activity.findViewById<TextView>(R.id.deliveryMethodText).let { it.isShown && it.text.startsWith("Home - 3800") } }
        assertEquals("deliverfromstore", graph.get(PrefsStore::class.java).deliveryMethod)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until [done] holds, for up to five seconds. */
    private fun until(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("Timed out")
    }
}
