/*
 * Checks the cashback progress screen against the server's own transactions. The expected spend is
 * the sum of card 9000000001's earn transactions dated in the current month and year. The test
 * waits until tvSpentAmount shows that sum formatted with a " SAR" suffix.
 */
package app.factories

import android.widget.TextView
import app.common.AppUtils
import app.repository.LoyaltyScreens
import com.jalnonix.main.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.LoyaltyRoutes
import java.time.LocalDate

/** The cashback progress: what the member spent this month on earn receipts. */
@RunWith(RobolectricTestRunner::class)
class CashBackProgressFragmentTest {

    private val member = LoyaltyScreens.member()

    @After
    fun tearDown() = member.stop()

    @Test
    fun theScreenShowsThisMonthsSpend() {
        // Month and year are both compared, so the same month of an earlier year is excluded.
        val today = LocalDate.now()
        val spend = LoyaltyRoutes.transactions.filter {
            it.cardNumber == "9000000001" && it.type == "earn" && it.date.month == today.month && it.date.year == today.year
        }.sumOf { it.value }
        val screen = CashBackProgressFragment.create()
        LoyaltyScreens.open(screen)
        member.until { screen.view?.findViewById<TextView>(R.id.tvSpentAmount)?.text.toString() == AppUtils.formatDecimal(spend) + " SAR" }
    }
}
