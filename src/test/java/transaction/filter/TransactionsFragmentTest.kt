/*
 * Robolectric tests of TransactionsFragment. LoyaltyScreens supplies a signed-in member and opens
 * the screen in an activity when the test object is built. Each test then polls with member.until
 * until the receipts list's texts show the expected numbers. The first test searches for one
 * number and then for an unknown one, and opens a fresh screen to check that the search is not
 * kept. The second taps the first receipt and reads its invoice.
 */
package transaction.filter

import android.view.View
import android.widget.EditText
import app.repository.LoyaltyScreens
import app.repository.LoyaltyScreens.dialogTexts
import app.repository.LoyaltyScreens.texts
import com.jalnonix.main.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The receipts list that More and the home screen's transactions card open: the month's earn receipts and a search by number. */
@RunWith(RobolectricTestRunner::class)
class TransactionsFragmentTest {

    private val member = LoyaltyScreens.member()
    private val screen = TransactionsFragment.create()
    /**
     * Fields initialise top to bottom, so the screen is created and opened only after member is
     * set, and every test starts with it shown.
     */
    private val activity = LoyaltyScreens.open(screen)

    @After
    fun tearDown() = member.stop()

    /**
     * Reads the list's texts again on each call, so the polls below see rows as they are rebound.
     */
    private fun shown() = texts(screen.requireView().findViewById(R.id.transactionDetailInvoicesList))

    @Test
    fun theMonthsEarnReceiptsAreListedAndAnUnknownNumberFindsNone() {
        member.until { shown().any { "07000101" in it } }
        // The last month's two earn receipts; the burn one is left out.
        assertEquals(2, screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.transactionDetailInvoicesList).adapter!!.itemCount)

        // The search is expected to narrow the list: the wait below passes only once 07000102 is
        // shown and 07000101 is gone.
        screen.requireView().findViewById<EditText>(R.id.transactionDetailSearchEditText).setText("07000102")
        screen.requireView().findViewById<View>(R.id.searchTransaction).performClick()
        member.until { shown().any { "07000102" in it } && shown().none { "07000101" in it } }

        // An unknown number is expected to raise a dialog with the message below rather than to
        // empty the list quietly.
        screen.requireView().findViewById<EditText>(R.id.transactionDetailSearchEditText).setText("7999999")
        screen.requireView().findViewById<View>(R.id.searchTransaction).performClick()
        member.until { "No receipt has this number" in dialogTexts() }

        // Transactions opened again list the month's receipts, not the last search.
        val again = TransactionsFragment.create()
        // The new screen is added on top with addToBackStack, so the first one stays beneath and
        // the wait reads only the new fragment's list.
        activity.supportFragmentManager.beginTransaction().add(R.id.fullFragmentContainer, again).addToBackStack(null).commit()
        // again.view is null until the transaction has run and the view exists, and the poll waits
        // that out.
        member.until { texts(again.view?.findViewById(R.id.transactionDetailInvoicesList)).any { "07000101" in it } }
    }

    @Test
    fun aReceiptOpensItsInvoiceWithItsProducts() {
        member.until { shown().any { "07000101" in it } }
        // The first row is expected to be receipt 07000101, as the invoice number check below
        // shows.
        screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.transactionDetailInvoicesList).getChildAt(0).performClick()
        // Looks the invoice fragment up on each call, since it reaches the fragment manager only
        // after the click is handled; it is null until then.
        val invoice = { activity.supportFragmentManager.fragments.filterIsInstance<app.binding2.InvoiceDetailsFragment>().firstOrNull()?.view }
        // The invoice is taken as loaded once its product line's text appears.
        member.until { "Paracetamol 500 mg, 24 tablets" in texts(invoice()) }
        assertEquals("07000101", invoice()!!.findViewById<android.widget.TextView>(R.id.invoiceNumberTextViewValue).text.toString())
    }
}
