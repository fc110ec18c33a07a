/*
 * Drives e-prescription flows in a full MainActivity, with a fresh ErxSession for each test that
 * is stopped afterwards. A flow starts either from the "erx" deep-link callback or from a
 * BookingViewModel set by hand as the earlier steps would leave it, with a fragment then shown
 * through MainActivity.showFragmentFrom. Every wait polls the main looper through until. tap, row
 * and sheet wrap that wait for clicks, laid-out list rows and resumed dialogs. Outcomes are read
 * from the shared booking state, the fragment on top of fullFragmentContainer, and the orders that
 * ErxRoutes records in the session's server state.
 */
package app.erx

import adherence.MainEprescriptionFragment
import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.MediaStore
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.booking.viewmodel.BookingViewModel
import com.jalnonix.main.data.model.InsuranceProvider
import app.insuranceclaim.InsuranceClaimFragment
import app.payment.PaymentTypeDialogFragment
import app.ui.delivery.DeliveryMethodFragment
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.AvailableDays
import com.jalnonix.main.data.remote.response.TimeSlots
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import deeplink.DeepLinkRegistry
import erx.ErxDeliveryFragment
import erx.OrderConfirmationFragment
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ErxRoutes
import success.OrderSuccessFragment

/**
 * The e-prescription jobs on the app's own screens, DI and server stand-in, each from where the
 * app's navigation leaves the shared booking state.
 */
@RunWith(RobolectricTestRunner::class)
class ErxJobsTest {

    private lateinit var session: ErxSession
    private lateinit var activity: MainActivity
    /**
     * A getter, so it is read only after setUp has built the activity. Each read returns the one
     * BookingViewModel stored for this activity, so what the test sets and what the screens read
     * is the same state.
     */
    private val booking get() = ViewModelProvider(activity)[BookingViewModel::class.java]

    @Before
    fun setUp() {
        session = ErxSession()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = session.stop()

    private fun top() = activity.supportFragmentManager.findFragmentById(R.id.fullFragmentContainer)

    /**
     * Up to 300 slices of 20 ms, about 6 seconds of main-looper time, then the test fails. done is
     * checked after each slice, so at least one slice always runs.
     */
    private fun until(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
        }
        fail("Timed out")
    }

    private fun show(fragment: Fragment) = fragment.also {
        MainActivity.showFragmentFrom(activity, it)
        until { it.isResumed }
    }

    private fun tap(view: View) {
        view.performClick()
        // until { true } returns after exactly one 20 ms slice. That gives the work posted by the
        // click a chance to run before the next step.
        until { true }
    }

    private fun tap(fragment: Fragment, id: Int) = tap(fragment.requireView().findViewById(id))

    private fun text(fragment: Fragment, id: Int) = fragment.requireView().findViewById<TextView>(id).text.toString()

    /** The view [id] of the list's row at [position], once the row is laid out. */
    private fun row(list: RecyclerView, position: Int, id: Int): View {
        // findViewHolderForAdapterPosition stays null until the row has been laid out, so it is
        // polled first and then read again.
        until { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    private inline fun <reified T : DialogFragment> sheet(): T {
        until { activity.supportFragmentManager.fragments.any { it is T && it.isResumed } }
        // Returns the last fragment of type T in the manager's list, after waiting until at least
        // one such fragment is resumed.
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    @Test
    fun twoRefillMedicinesGoOnToTheDeliveryStepWithTheirQuantities() {
        // What a home card or link that opens "erx" does.
        DeepLinkRegistry.getCallback("erx")!!.invoke(null)
        until { (top() as? MainEprescriptionFragment)?.isResumed == true }
        val home = top()!!
        val refills = home.requireView().findViewById<RecyclerView>(R.id.mainEprescriptionRefillRecyclerView)
        tap(row(refills, 0, R.id.itemProdRefillSelectButton))
        // The selected-medicines count ends in 1 after the first pick. Waiting for it keeps the
        // second pick from racing the first.
        until { text(home, R.id.sheetRefillProdsMedicCountTextView).endsWith("1") }
        tap(row(refills, 1, R.id.itemProdRefillSelectButton))
        val selected = home.requireView().findViewById<RecyclerView>(R.id.mainEprescriptionSelectedProductsRecyclerView)
        // Plus on the first selected row raises that medicine's quantity from 1 to 2, which the
        // extras map below expects.
        tap(row(selected, 0, R.id.itemProdRefillItemPlusImageView))
        until { text(home, R.id.sheetRefillProdsTotalPriceTextView) == "59.00 SAR" }

        // The first tap may only expand the sheet.
        repeat(2) { if (top() !is DeliveryMethodFragment) tap(home, R.id.sheetRefillProdsContinueButton) }
        assertTrue(top() is DeliveryMethodFragment)
        // extras maps each refill's id to its quantity as text: the first refill is at 2 after the
        // plus, the second at 1.
        assertEquals(mapOf("R-2001" to "2", "R-2002" to "1"), booking.extras.value)
        // nationalId carries the order type and insuranceNumber the payment type, as the later
        // tests set them by hand. Here the expected pair is refill and cash.
        assertEquals("refill/cash", "${booking.nationalId.value}/${booking.insuranceNumber.value}")
    }

    @Test
    fun theHomeOpenedASecondTimeListsEachCategoryAndSlideOnce() {
        repeat(2) {
            // The second round backs out of the first home before reopening it, so the home loads
            // its lists again on a fragment that already loaded them once.
            if (it == 1) activity.onBackPressed()
            DeepLinkRegistry.getCallback("erx")!!.invoke(null)
            until { (top() as? MainEprescriptionFragment)?.isResumed == true }
        }
        val home = top()!!.requireView()
        // Four category chips and one slide. A second load appended to the first would give 8 and
        // 2.
        assertEquals(4, home.findViewById<RecyclerView>(R.id.mainEprescriptionRefillCategoriesRecyclerView).adapter!!.itemCount)
        assertEquals(1, home.findViewById<ViewPager2>(R.id.mainEprescriptionSlider).adapter!!.itemCount)
    }

    @Test
    fun showingAllRefillsKeepsTheSelectedCategory() {
        DeepLinkRegistry.getCallback("erx")!!.invoke(null)
        until { (top() as? MainEprescriptionFragment)?.isResumed == true }
        val home = top()!!
        val chips = home.requireView().findViewById<RecyclerView>(R.id.mainEprescriptionRefillCategoriesRecyclerView)
        until { chips.findViewHolderForAdapterPosition(1) != null }
        // After the chip at position 1 is chosen, showing all must keep that filter, so only its 2
        // refills are listed.
        tap(chips.findViewHolderForAdapterPosition(1)!!.itemView) // Diabetes
        tap(home, R.id.mainEprescriptionShowAllButton)
        until { text(home, R.id.mainEprescriptionShowAllButton) == home.getString(R.string.main_eprescription_show_less_medications) }
        val refills = home.requireView().findViewById<RecyclerView>(R.id.mainEprescriptionRefillRecyclerView)
        assertEquals(2, refills.adapter!!.itemCount)
    }

    @Test
    fun aDayAndATimeOfTheStoreArePickedBeforeTheSummary() {
        // As the delivery address step leaves it: home delivery from store 100.
        booking.resetState()
        // timeSlotLabel carries the store number here, as the comment above describes the state.
        booking.selectMethod(BookingViewModel.DeliveryType.HOME_DELIVERY.value)
        booking.timeSlotLabel.value = "100"
        val step = show(ErxDeliveryFragment.newInstance())
        // The step loads the store's available days. Waiting for all 3 keeps the row taps below
        // from finding an empty list.
        until { booking.availableDays.value?.size == 3 }

        // With no day or time picked yet, next must stay on the step and show the prompt to pick a
        // time.
        tap(step, R.id.buttonNextStep)
        assertEquals(View.VISIBLE, step.requireView().findViewById<View>(R.id.selectPreferredTimeTextView).visibility)

        tap(step, R.id.textViewDay)
        val days = sheet<app.booking.sheet.AvailableDaysSheet>()
        // Row 1 picks the second day. The time sheet's row 1 is the slot labelled Evening, which
        // the check below expects.
        tap(row(days.requireView().findViewById(R.id.daysRecyclerView), 1, R.id.tvDay))
        tap(step, R.id.textViewTime)
        val slots = sheet<app.booking.sheet.TimeSlotSheet>()
        tap(row(slots.requireView().findViewById(R.id.timeSlotsRecyclerView), 1, R.id.tvTimeSlot))

        // availableDays holds nullable entries, so the chosen one is asserted present, and the
        // same object must be the selected day.
        val day = booking.availableDays.value!![1]!!
        assertEquals(day, booking.selectedDay.value)
        assertEquals(day.day to "Evening", text(step, R.id.textViewDay) to text(step, R.id.textViewTime))
        tap(step, R.id.buttonNextStep)
        assertTrue(top() is OrderConfirmationFragment)
    }

    @Test
    fun aCashRefillIsPlacedFromTheSummaryAndItsNumberShown() {
        // As the refill, address and time steps leave it.
        booking.resetState()
        booking.nationalId.value = BookingViewModel.OrderType.REFILL.value
        booking.insuranceNumber.value = BookingViewModel.PaymentType.CASH.value
        booking.loading.value = true
        booking.completed.value = true
        booking.extras.value = mapOf("R-2001" to "2")
        booking.selectMethod(BookingViewModel.DeliveryType.HOME_DELIVERY.value)
        booking.searchQuery.value = "Olaya St, Riyadh"
        booking.timeSlotLabel.value = "100"
        // One slot whose third argument is the start time, "17:00". The placed order's
        // delivery_slot_from must match it.
        val day = AvailableDays("2026-12-16", "Wednesday", listOf(TimeSlots(12, "21:00", "17:00", "Evening")))
        booking.selectedDay.value = day
        booking.timeSlots.value = day.time_slots[0]

        val summary = show(OrderConfirmationFragment.create())
        // The summary shows the day name followed by the slot label in parentheses.
        assertEquals("Wednesday (Evening)", text(summary, R.id.erxOrderConfirmationDeliveryTimeTV))
        tap(summary, R.id.buttonNextStep)
        until { top() is OrderSuccessFragment }

        // single() fails unless exactly one order was recorded, so a double placement fails the
        // test.
        val placed = ErxRoutes.orders(session.server.state).single()
        // The order must carry the signed-in member's card number, the cash_refill order type, and
        // the slot's start time.
        assertEquals("9000000001 cash_refill 17:00", listOf("card_number", "order_type", "delivery_slot_from").joinToString(" ") { placed.get(it).asString })
        // The success screen's number text must end with the id the server gave the order.
        assertTrue(text(top()!!, R.id.orderSummaryNumberTextView).endsWith(placed.get("id").asString))
    }

    @Test
    fun anInsuranceClaimTakesAProviderANationalIdAndAPrescriptionPicture() {
        // The e-prescription home's "new" card, then the insurance button of its payment sheet.
        booking.resetState()
        booking.nationalId.value = BookingViewModel.OrderType.NEW_PRESCRIPTION.value
        PaymentTypeDialogFragment.newInstance(BookingViewModel.OrderType.NEW_PRESCRIPTION.value).show(activity.supportFragmentManager, null)
        // The insurance button of the payment sheet opens the claim. Its provider text is filled
        // once the providers have loaded.
        tap(sheet<PaymentTypeDialogFragment>(), R.id.insuranceBtn)
        until { (top() as? InsuranceClaimFragment)?.isResumed == true }
        val claim = top() as InsuranceClaimFragment
        until { text(claim, R.id.tvInsuranceProvider).isNotEmpty() }

        tap(claim, R.id.tvInsuranceProvider)
        val providers = sheet<app.picker.InsuranceProviderSheet>()
        // Row 1 of the provider sheet is picked. Its name is what booking.insuranceProvider must
        // hold at the end.
        tap(row(providers.requireView().findViewById(R.id.insuranceProviderRecyclerView), 1, R.id.tvInsuranceProvider))
        claim.requireView().findViewById<TextView>(R.id.etNationalId).text = "1023456789"

        // No prescription yet: the step refuses and says why.
        tap(claim, R.id.buttonNextStep)
        val prescription = claim.requireView().findViewById<View>(R.id.prescriptionUploadContainer)
        assertEquals(activity.getString(R.string.insurancePrescriptionError), prescription.findViewById<TextView>(R.id.errorTextView).text.toString())

        // The camera app's picture: asked for with a place from the app's file provider, written there, then RESULT_OK.
        val cameraApp = ComponentName("com.android.camera", "com.android.camera.Camera")
        // A camera activity answering ACTION_IMAGE_CAPTURE in the default category is registered
        // so that the capture intent resolves. The permissions are granted so that no prompt
        // interrupts the flow.
        shadowOf(activity.packageManager).addActivityIfNotPresent(cameraApp)
        shadowOf(activity.packageManager).addIntentFilterForActivity(cameraApp,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_MEDIA_LOCATION, Manifest.permission.CAMERA)
        tap(prescription.findViewById(R.id.uploadContainerConstraint))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.pickFromCamera))
        // The capture request the claim started. Its EXTRA_OUTPUT must be a content URI, meaning a
        // file provider location and not a plain file path.
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("content", asked.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.scheme)
        // Writes 64 bytes to the claim's photo path before the result arrives, so the picture
        // exists where the camera would have written it.
        File(claim.photoPath!!).writeBytes(ByteArray(64))
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent())
        // A prescription image with a non-zero id is taken as the upload having finished.
        until { booking.prescriptionImages.value.orEmpty().any { it.id != 0L } }

        tap(claim, R.id.buttonNextStep)
        until { top() is DeliveryMethodFragment }
        assertEquals("Tawuniya", booking.insuranceProvider.value!!.name)
        // The typed national id ends up on the selected delivery address as nationalNumber.
        assertEquals("1023456789", booking.selectedDeliveryAddress.value!!.nationalNumber)
        assertTrue(booking.prescriptionImages.value!!.first().file.endsWith(".jpg"))
    }

    @Test
    fun theApprovalStepSendsATypedNationalIdAndTheSheetAddsASecond() {
        // The e-prescription home's insurance refill card.
        booking.resetState()
        booking.nationalId.value = BookingViewModel.OrderType.REFILL.value
        booking.insuranceNumber.value = BookingViewModel.PaymentType.INSURANCE.value
        booking.loading.value = true
        val claim = show(InsuranceClaimFragment.create())
        until { text(claim, R.id.tvInsuranceProvider).isNotEmpty() }
        // The provider is set directly on the booking state instead of through the sheet.
        booking.insuranceProvider.value = InsuranceProvider("1", "Bupa Arabia")
        claim.requireView().findViewById<TextView>(R.id.etApprovalNumber).text = "A-77001"
        claim.requireView().findViewById<TextView>(R.id.etNationalId).text = "1023456789"
        tap(claim, R.id.buttonNextStep)
        until { top() is DeliveryMethodFragment }

        // Back on the claim, its saved number is picked from a list, and the sheet adds another.
        activity.onBackPressed()
        // Back returns to the same claim instance. Its tvNationalId becomes visible, which the
        // test takes as the number typed earlier having been saved.
        until { top() === claim && claim.requireView().findViewById<View>(R.id.tvNationalId).visibility == View.VISIBLE }
        tap(claim, R.id.tvNationalId)
        // The add action of the national-id list opens a second sheet where a new number is typed.
        tap(sheet<app.picker.NationalIdSheet>(), R.id.tvAddNewNumber)
        val add = sheet<app.picker.NationalIdBottomSheet>()
        add.requireView().findViewById<TextView>(R.id.etNationalId).text = "1098765432"
        tap(add, R.id.addNewNumberBTN)
        // Waits until the add sheet is removed before checking that the claim shows the new
        // number.
        until { !add.isAdded }
        assertEquals("1098765432", text(claim, R.id.tvNationalId))
    }
}
