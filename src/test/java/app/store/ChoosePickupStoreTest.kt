package app.store

import android.Manifest
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
 * The delivery method screen: store pickup opens the store locator, whose list offers the pickup
 * stores nearest the map first; the chosen one goes into the order summary.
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
    }

    @After
    fun tearDown() = member.stop()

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
        activity.findViewById<View>(R.id.textViewStorePickup).performClick()
        activity.findViewById<View>(R.id.buttonNextStep).performClick()

        val list = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<PickupStoresFragment>().singleOrNull()?.view }
        member.until { list()?.let { texts(it).contains("Marina Pharmacy") } == true }
        val names = texts(list()!!).filter { it.endsWith("Pharmacy") }
        assertEquals(listOf("Olaya Pharmacy", "Marina Pharmacy"), names)

        list()!!.findViewById<View>(R.id.pickupStoresSelectStore).performClick()
        list()!!.findViewById<View>(R.id.pickupStoresConfirmButton).performClick()
        member.until { activity.supportFragmentManager.fragments.any { it is OrderSummaryFragment } }
        val summary = activity.supportFragmentManager.fragments.filterIsInstance<OrderSummaryFragment>().single()
        assertTrue(texts(summary.requireView()).contains("Olaya Pharmacy"))
    }
}
