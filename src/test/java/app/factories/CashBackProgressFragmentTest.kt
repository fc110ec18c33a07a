/*
 * Robolectric tests of the cashback progress screen, which is opened through LoyaltyScreens. One
 * test checks that the spent amount equals the sum of the stubbed earn transactions for one card
 * in the current month and year. The other checks that the countdown still drops by one per second
 * after the screen's view is detached and attached again. Both tests wait with member.until or
 * member.await, and member.stop runs after each test.
 */
package app.factories

import android.app.ActivityManager
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.common.AppUtils
import app.repository.LoyaltyScreens
import com.jalnonix.main.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.LoyaltyRoutes
import java.time.Duration
import java.time.LocalDate

/** The cashback progress: what the member spent this month on earn receipts. */
@RunWith(RobolectricTestRunner::class)
class CashBackProgressFragmentTest {

    /**
     * A new member fixture is made for each test instance, and tearDown stops it.
     */
    private val member = LoyaltyScreens.member()

    @After
    fun tearDown() = member.stop()

    @Test
    fun theScreenShowsThisMonthsSpend() {
        val today = LocalDate.now()
        // The expected spend comes from the same route data the screen loads. The year is checked
        // as well as the month so that the same month of another year is left out.
        val spend = LoyaltyRoutes.transactions.filter {
            it.cardNumber == "9000000001" && it.type == "earn" && it.date.month == today.month && it.date.year == today.year
        }.sumOf { it.value }
        val screen = CashBackProgressFragment.create()
        LoyaltyScreens.open(screen)
        // until keeps polling, so this passes once the text equals AppUtils.formatDecimal of the
        // sum followed by a space and SAR.
        member.until { screen.view?.findViewById<TextView>(R.id.tvSpentAmount)?.text.toString() == AppUtils.formatDecimal(spend) + " SAR" }
    }

    @Test
    fun theCountdownTakesOneSecondASecondOnceTheScreenIsBackFromAnother() {
        val screen = CashBackProgressFragment.create()
        val activity = LoyaltyScreens.open(screen)
        member.until { screen.isResumed }
        // The main screen is the running task, as on a device, so each tick redraws the counter.
        shadowOf(activity.getSystemService(ActivityManager::class.java))
            .setTasks(listOf(ActivityManager.RunningTaskInfo().apply { baseActivity = activity.componentName }))
        val progress = ViewModelProvider(activity)[CashBackViewModel::class.java].progressState
        // first holds the progress value that came before the detach, so the later await can
        // require a different instance.
        val first = member.await(progress) { it.value != null }
        // Another page over it and back: the view goes and comes again, with the kept result and a reload.
        activity.supportFragmentManager.beginTransaction().detach(screen).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(screen).commitNow()
        // Waiting for a value that is not first makes sure the reload after the re-attach has
        // arrived before the counter is read.
        member.await(progress) { it.value != null && it !== first }
        // left keeps only the digits of the four timer fields and folds them into seconds. For
        // example, 1 day, 2 h, 3 min and 4 s give ((1*24+2)*60+3)*60+4 = 93784.
        fun left() = listOf(R.id.tvTimerForDays, R.id.tvTimerForHours, R.id.tvTimerForMinutes, R.id.tvTimerForSeconds)
            .map { screen.requireView().findViewById<TextView>(it).text.filter(Char::isDigit).toString().toInt() }
            .let { (d, h, m, s) -> ((d * 24L + h) * 60 + m) * 60 + s }
        val before = left()
        // Three seconds of looper time must take exactly three off, so a counter that stalls or
        // runs fast after the re-attach fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(before - 3, left())
    }
}
