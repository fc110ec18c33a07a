package app.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import orders.SignedInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Huda's home (seed.json: coupons_4) lists the seeded coupons to get with points. */
@RunWith(RobolectricTestRunner::class)
class CouponsCardsTest {

    private val session = SignedInMember("9000000004")

    @After
    fun tearDown() = session.stop()

    @Test
    fun theCouponsCardListsTheSeededCoupons() {
        session.graph.get(PrefsStore::class.java).verifyToken(session.graph.get(TokenStorage::class.java).getIdToken()) {}
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val coupons = { activity.findViewById<RecyclerView>(R.id.coupon4ListRecycler) }
        session.until { coupons() != null }
        session.until { coupons().childCount > 0 }
        assertEquals(listOf("500 Points", "Required points", "500 Points", "Get it"), texts(coupons().getChildAt(0)))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
