/*
 * Robolectric test of TransactionsFragment2 for a signed-in member from LoyaltyScreens. It waits
 * for the three receipts, then opens the period filter and sets a one-day range twelve days back,
 * which is expected to leave only receipt 07000102. Tapping that row opens TransactionsFragment,
 * whose products list is checked. Each wait polls through member.until, and the member is stopped
 * after the test.
 */
package transactions

import android.view.View
import android.widget.TextView
import app.repository.LoyaltyScreens
import app.repository.LoyaltyScreens.texts
import com.jalnonix.main.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import transaction.filter.TransactionFilterFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The points history that the membership screen opens: its period filter, and an earn receipt's products. */
@RunWith(RobolectricTestRunner::class)
// A screen tall enough for the three receipts' rows to be laid out.
@Config(qualifiers = "h640dp")
class TransactionsFragment2Test {

    private val member = LoyaltyScreens.member()
    private val screen = TransactionsFragment2.newInstance()
    private val activity = LoyaltyScreens.open(screen)

    @After
    fun tearDown() = member.stop()

    /**
     * Keeps only the texts that start with 070001, the receipt numbers, so the rows' other texts
     * stay out of the comparisons.
     */
    private fun receipts() = texts(screen.requireView().findViewById(R.id.individualTransactionsRv)).filter { it.startsWith("070001") }

    @Test
    fun thePeriodFilterNarrowsTheHistoryAndAReceiptShowsItsProducts() {
        // Compares whole lists, so the order counts too: exactly these three receipts, in this
        // order.
        member.until { receipts() == listOf("07000101", "07000102", "07000103") }

        screen.requireView().findViewById<View>(R.id.transactionFilterText).performClick()
        // The filter is shown through the fragment manager after the click, so the test waits
        // until its view exists.
        member.until { activity.supportFragmentManager.fragments.any { it is TransactionFilterFragment && it.view != null } }
        val filter = activity.supportFragmentManager.fragments.filterIsInstance<TransactionFilterFragment>().first().requireView()
        // As the date picker writes the day picked: day-month-year, without leading zeros.
        val day = LocalDate.now().minusDays(12).format(DateTimeFormatter.ofPattern("d-M-yyyy"))
        // The same day as both from and to asks for that one day only.
        filter.findViewById<TextView>(R.id.transactionFromTextValue).text = day
        filter.findViewById<TextView>(R.id.transactionToTextValue).text = day
        // Saving is expected to apply the range to the history beneath.
        filter.findViewById<View>(R.id.transactionSaveButton).performClick()
        // Only 07000102 is expected to fall on that day.
        member.until { receipts() == listOf("07000102") }

        // The first row is now 07000102, the only one left.
        screen.requireView().findViewById<android.view.ViewGroup>(R.id.individualTransactionsRv).getChildAt(0).performClick()
        member.until { activity.supportFragmentManager.fragments.any { it is TransactionsFragment && it.view != null } }
        val details = activity.supportFragmentManager.fragments.filterIsInstance<TransactionsFragment>().first()
        // The details screen loads its products after it opens, so the test waits for the product
        // name.
        member.until { "Vitamin C 1000 mg, 30 effervescent tablets" in texts(details.requireView().findViewById(R.id.productsRv)) }
        // The row shows the receipt line's quantity and value.
        assertEquals(listOf("Qty  2", "54.00 SAR"), texts(details.requireView().findViewById(R.id.productsRv)).drop(1))
    }
}
