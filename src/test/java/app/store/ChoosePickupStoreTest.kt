/*
 * Drives the pickup-store choice end to end in the main activity: from the delivery method screen,
 * through the store locator's pickup list, to the order summary and the order the server records.
 * Each test prepares the order differently, either as an insurance claim set on BookingViewModel
 * or as a cash refill of two medicines picked through the e-prescription deep link. All of them
 * share pickupStores and summary to reach Olaya Pharmacy. The location property is set after the
 * member is created and before the activity, and it is cleared in tearDown.
 */
package app.store

import android.Manifest
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import api.model.NationalNumber
import app.booking.viewmodel.BookingViewModel
import app.briririo.BririRioFragment
import app.ordersummary.OrderSummaryFragment
import app.settings.PickupStoresFragment
import app.ui.delivery.DeliveryMethodFragment
import com.jalnonix.main.R
import com.jalnonix.main.data.model.InsuranceProvider
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import deeplink.DeepLinkRegistry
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
import stores.StoreListAdapter
import stubs.server.ErxRoutes

/**
 * The delivery method screen: store pickup opens the store locator, which turns to the device's
 * location and lists the pickup stores nearest the map first; the chosen one goes into the order summary,
 * with the claim's insurance details or the refill's medicines, each store showing whether its stock holds them.
 */
@RunWith(RobolectricTestRunner::class)
class ChoosePickupStoreTest {

    private lateinit var member: SignedInMember
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c0de")
        // Granted before the activity is built and before any store screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        member = SignedInMember()
        // The device is in Riyadh, north of the map's default point.
        System.setProperty("jalnonix.location", "24.75,46.70")
        // Built only after the location property is set.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        System.clearProperty("jalnonix.location")
        member.stop()
    }

    /**
     * Unlike the shared texts helper, this one also reads hidden views, so text inside a folded
     * sheet still counts.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The pickup stores' sheet, once store pickup is chosen and the map is at the device's location. */
    private fun pickupStores(): View {
        // Waits for the delivery method screen to lay out its options.
        member.until { activity.findViewById<View>(R.id.textViewStorePickup) != null }
        // Continue waits for a choice.
        assertEquals(false, activity.findViewById<View>(R.id.buttonNextStep).isEnabled)
        // Choosing store pickup is what lets Continue move on to the store locator.
        activity.findViewById<View>(R.id.textViewStorePickup).performClick()
        activity.findViewById<View>(R.id.buttonNextStep).performClick()

        // The pickup list is a child fragment, so the child manager of every top-level fragment is
        // searched; the result is null until the list is added.
        val list = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<PickupStoresFragment>().singleOrNull()?.view }
        // My location turns the map to the device's location and lists the pickup stores around it, nearest first.
        val map = ViewModelProvider(activity)[StoreViewModel::class.java]
        // The first list, around the map's default point, must arrive before My location is
        // tapped.
        member.until { map.stores.value != null && list() != null }
        activity.findViewById<View>(R.id.userMyCurrentLocationButton).performClick()
        // Waits for the new centre and a list for it before the order of the stores is checked.
        member.until { map.location.value?.latitude == 24.75 && map.stores.value != null }
        assertEquals(listOf("Olaya Pharmacy", "Marina Pharmacy"), map.stores.value!!.map { it.name })
        // The sheet folds and unfolds on each list; its arrow opens it.
        member.until {
            // A refresh may fold the sheet again, so it is unfolded on every poll until Olaya's
            // name is present.
            if (list()!!.findViewById<View>(R.id.pickupStoresRecycler).visibility != View.VISIBLE) {
                list()!!.findViewById<View>(R.id.collapsePickupStoresImageView).performClick()
            }
            texts(list()!!).contains("Olaya Pharmacy")
        }
        return list()!!
    }

    /** The summary of the order at the first store of [list], Olaya. */
    private fun summary(list: View): OrderSummaryFragment {
        list.findViewById<View>(R.id.pickupStoresSelectStore).performClick()
        list.findViewById<View>(R.id.pickupStoresConfirmButton).performClick()
        // Confirming leads to the order summary; the fragment is added asynchronously, hence the
        // wait.
        member.until { activity.supportFragmentManager.fragments.any { it is OrderSummaryFragment } }
        return activity.supportFragmentManager.fragments.filterIsInstance<OrderSummaryFragment>().single()
    }

    /**
     * single fails the test if the server recorded more than one order.
     */
    private fun placed() = ErxRoutes.orders(member.server.state).also { orders -> member.until { orders.isNotEmpty() } }.single()

    /** Metformin and Atorvastatin picked on the e-prescription home's refill list, then Continue. */
    private fun refill() {
        // Opens the e-prescription home through its registered deep-link callback, with no
        // argument.
        DeepLinkRegistry.getCallback("erx")!!.invoke(null)
        val home = { activity.supportFragmentManager.findFragmentById(R.id.fullFragmentContainer)!!.requireView() }
        val refills = { home().findViewById<RecyclerView>(R.id.mainEprescriptionRefillRecyclerView) }
        // Adapter positions 0 and 2 are the two medicines; each row is waited for before its
        // select button is tapped.
        for (position in listOf(0, 2)) {
            member.until { refills()?.findViewHolderForAdapterPosition(position) != null }
            refills().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.itemProdRefillSelectButton).performClick()
        }
        // The first tap may only expand the sheet.
        repeat(2) {
            // Tapped only while store pickup has not yet appeared, so no extra tap lands once the
            // delivery screen is open.
            if (activity.findViewById<View>(R.id.textViewStorePickup) == null) home().findViewById<View>(R.id.sheetRefillProdsContinueButton).performClick()
            // An always-true condition, used only to let pending work run between the two
            // attempts.
            member.until { true }
        }
    }

    @Test
    fun anInsurancePickupAtTheStoreChosenFromTheListCarriesTheClaimsNationalIdAndProvider() {
        // As the insurance refill's claim leaves the booking: an approval number, a saved national id and a provider.
        ViewModelProvider(activity)[BookingViewModel::class.java].apply {
            // Clears any earlier booking state so that only the values below reach the order.
            resetState()
            nationalId.value = BookingViewModel.OrderType.REFILL.value
            insuranceNumber.value = BookingViewModel.PaymentType.INSURANCE.value
            approvalNumber.value = "APR-778"
            selectedBranch.value = NationalNumber("1001", "1023456789")
            insuranceProvider.value = InsuranceProvider("2", "Tawuniya")
        }
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.fullFragmentContainer, DeliveryMethodFragment.create()).addToBackStack(null).commit()
        // Added as a full-screen page; pickupStores then drives it to the list, and summary picks
        // Olaya.
        val summary = summary(pickupStores())
        assertTrue(texts(summary.requireView()).contains("Olaya Pharmacy"))

        summary.requireView().findViewById<View>(R.id.orderSummaryButton).performClick()
        // Traced through: national_number_id 1001 comes from the selected branch,
        // insurance_provider_id 2 from the provider, and the approval code APR-778, joined with
        // spaces into "1001 2 APR-778".
        assertEquals("1001 2 APR-778", listOf("national_number_id", "insurance_provider_id", "insurance_approval_code")
            .joinToString(" ") { placed().get(it).asString })
    }

    @Test
    fun aCashRefillPickedUpSendsItsMedicinesAndTheSummaryShowsTheirPrice() {
        refill()
        val summary = summary(pickupStores())
        // Olaya holds both: requested and available of each; 18.50 + 41.25 SAR, as the total comes back.
        member.until { texts(summary.requireView()).contains("60.00 SAR") }
        // Placing the order sends the refill items to the server.
        summary.requireView().findViewById<View>(R.id.orderSummaryButton).performClick()
        // The JSON is compared as text, so both the key order and the formatting must match
        // exactly.
        assertEquals("{\"R-2001\":\"1,1\",\"R-2003\":\"1,1\"}", placed().get("items").toString())
    }

    @Test
    fun theStoreWithoutOneOfTheMedicinesShowsWhatItHas() {
        refill()
        val list = pickupStores()
        // Rows 0 and 1 are Olaya and then Marina, the order in which the locator listed them.
        val stores = list.findViewById<RecyclerView>(R.id.pickupStoresRecycler)
        // Marina Pharmacy's stock has no Atorvastatin.
        val indicators = (0..1).map { position ->
            val row = stores.findViewHolderForAdapterPosition(position)!!.itemView
            listOf(R.id.pickupStoresAvailableIndicator, R.id.pickupStoresPartiallyAvailableStores).map { row.findViewById<View>(it).visibility }
        }
        // Olaya shows the full-stock indicator with the partial one hidden; Marina shows the
        // reverse.
        assertEquals(listOf(listOf(View.VISIBLE, View.GONE), listOf(View.GONE, View.VISIBLE)), indicators)

        // Tapping Marina's partial indicator opens BririRioFragment with the medicines split by
        // availability.
        stores.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.pickupStoresPartiallyAvailableStores).performClick()
        // Waits for the fragment to be resumed, not just added, so that its lists are bound.
        member.until { activity.supportFragmentManager.fragments.any { it is BririRioFragment && it.isResumed } }
        val partial = activity.supportFragmentManager.fragments.filterIsInstance<BririRioFragment>().single().requireView()
        // Each entry is the name followed by available/requested, so "1/1" means held and "0/1"
        // means missing.
        val lists = listOf(R.id.storeAvailableProductsList, R.id.storeNotAvailableProductsList).map { id ->
            (partial.findViewById<RecyclerView>(id).adapter as StoreListAdapter).items.map { "${it.item.name} ${it.available}/${it.requested}" }
        }
        assertEquals(listOf(listOf("Metformin 500 mg, 60 tablets 1/1"), listOf("Atorvastatin 20 mg, 30 tablets 0/1")), lists)
    }
}
