/*
 * Drives DeliveryViewModel directly to save one address with the store found for a point, and
 * marks it for delivery from that store. Only then does it open MainActivity with
 * DeliveryAddressFragment, so the screen's first load finds the saved row. Each step waits through
 * member.await for the live value carrying its answer before the next step uses it. The row is
 * then chosen, and Next leads to ErxDeliveryFragment, after which the activity's BookingViewModel
 * is checked.
 */
package app.ui.delivery

import android.provider.Settings
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.common.result.ResultState
import app.binding.AddressSelectionItemBinding
import app.booking.viewmodel.BookingViewModel
import app.delivery.DeliveryViewModel
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import erx.ErxDeliveryFragment
import orders.SignedInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A delivery address saved at a point of the map (with the store that delivers there), then
 * listed on the address screen beside the home screen, chosen, and delivered to from that store.
 */
@RunWith(RobolectricTestRunner::class)
class AddressBookTest {

    private lateinit var member: SignedInMember

    @Before
    fun setUp() {
        // Robolectric gives no ANDROID_ID of its own, so one is set before SignedInMember() is
        // built.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c0de")
        member = SignedInMember()
    }

    @After
    fun tearDown() = member.stop()

    @Test
    fun aSavedAddressIsListedAndChosenForDelivery() {
        val delivery = member.graph.get(DeliveryViewModel::class.java)
        delivery.fetchStoreId(24.70, 46.68)
        // The store value read here is passed unchanged to both the add and the update below.
        val store = member.await(delivery.storeIdLive) { it.state == ResultState.Failure }.value!!
        // What the map screen takes from the point's geocoding.
        delivery.street = "3800"
        delivery.city = "Riyadh"
        delivery.addDeliveryMethod(null, "Home", "Sara", "Haddad", "sara@mail.example", "966500000001", "24.7", "46.68", store)
        // single() also asserts that the member has exactly this one method saved.
        val saved = member.await(delivery.deliveryMethodsLive) { it.state == ResultState.Failure }.value!!.single()
        delivery.updateDeliveryMethod("deliverfromstore", saved.entity_id!!, store)
        member.await(delivery.deliveryMethodStatusLive) { it.state == ResultState.Failure }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.fullFragmentContainer, DeliveryAddressFragment.newFragment()).addToBackStack(null).commit()
        val list = { activity.findViewById<RecyclerView>(R.id.recyclerViewAddresses) }
        // Polls until the list has laid out exactly one row; the lookup is a lambda because the
        // view exists only once the fragment has been created.
        member.until { list()?.childCount == 1 }
        val row = AddressSelectionItemBinding.bind(list().getChildAt(0))
        assertEquals("Home", row.addressTitleText.text.toString())
        // Next waits for a chosen address.
        assertEquals(false, activity.findViewById<View>(R.id.buttonNextStep).isEnabled)
        row.root.performClick()
        activity.findViewById<View>(R.id.buttonNextStep).performClick()
        // Once ErxDeliveryFragment is up, ViewModelProvider(activity) below returns the
        // activity-scoped BookingViewModel, the same instance any screen gets from the activity.
        member.until { activity.supportFragmentManager.fragments.any { it is ErxDeliveryFragment } }
        // The delivering store goes to the order by its number, as the summary reads it.
        assertEquals(100, ViewModelProvider(activity)[BookingViewModel::class.java].timeSlotLabel.value!!.toInt())
    }
}
