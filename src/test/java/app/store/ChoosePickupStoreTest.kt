package app.store

import android.Manifest
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ordersummary.OrderSummaryFragment
import app.settings.PickupStoresFragment
import app.ui.delivery.DeliveryMethodFragment
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import orders.SignedInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The delivery method screen: store pickup opens the store locator, which turns to the device's
 * location and lists the pickup stores nearest the map first; the chosen one goes into the order summary.
 */
@RunWith(RobolectricTestRunner::class)
class ChoosePickupStoreTest {

    private lateinit var member: SignedInMember

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c0de")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        member = SignedInMember()
        // The device is in Riyadh, north of the map's default point.
        System.setProperty("jalnonix.location", "24.75,46.70")
    }

    @After
    fun tearDown() {
        System.clearProperty("jalnonix.location")
        member.stop()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun thePickupStoreChosenFromTheListGoesIntoTheOrder() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.fullFragmentContainer, DeliveryMethodFragment.create()).addToBackStack(null).commit()
        member.until { activity.findViewById<View>(R.id.textViewStorePickup) != null }
        // Continue waits for a choice.
        assertEquals(false, activity.findViewById<View>(R.id.buttonNextStep).isEnabled)
        activity.findViewById<View>(R.id.textViewStorePickup).performClick()
        activity.findViewById<View>(R.id.buttonNextStep).performClick()

        val list = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<PickupStoresFragment>().singleOrNull()?.view }
        // My location turns the map to the device's location and lists the pickup stores around it, nearest first.
        val map = ViewModelProvider(activity)[StoreViewModel::class.java]
        member.until { map.stores.value != null && list() != null }
        activity.findViewById<View>(R.id.userMyCurrentLocationButton).performClick()
        member.until { map.location.value?.latitude == 24.75 && map.stores.value != null }
        assertEquals(listOf("Olaya Pharmacy", "Marina Pharmacy"), map.stores.value!!.map { it.name })
        // The sheet folds and unfolds on each list; its arrow opens it.
        member.until {
            if (list()!!.findViewById<View>(R.id.pickupStoresRecycler).visibility != View.VISIBLE) {
                list()!!.findViewById<View>(R.id.collapsePickupStoresImageView).performClick()
            }
            texts(list()!!).contains("Olaya Pharmacy")
        }

        list()!!.findViewById<View>(R.id.pickupStoresSelectStore).performClick()
        list()!!.findViewById<View>(R.id.pickupStoresConfirmButton).performClick()
        member.until { activity.supportFragmentManager.fragments.any { it is OrderSummaryFragment } }
        val summary = activity.supportFragmentManager.fragments.filterIsInstance<OrderSummaryFragment>().single()
        assertTrue(texts(summary.requireView()).contains("Olaya Pharmacy"))
    }
}
