/*
 * Tests CouponsListAdapter and AnnouncementAdapter without an activity. A coupon row is built by
 * calling onCreateViewHolder and onBindViewHolder directly with a bare FrameLayout parent, and is
 * read through CouponListItemBinding. The adapter holds one LanvelorBenefitsItem parsed from JSON
 * with only points and the two channel flags. The announcement tests attach the adapter to a
 * RecyclerView and call layOut, so that rows are really created, rebound and removed.
 */
package app.coupons

import adapter.layOut
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CouponListItemBinding
import com.google.gson.Gson
import com.jalnonix.main.R
import com.jalnonix.main.data.model.AnnouncementItem
import com.jalnonix.main.data.model.LanvelorBenefitsItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CouponsListAdapterTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Gson sets only points, canUseOnline and canUseOffline. Every other field of the item is left
     * as Gson leaves fields missing from the JSON.
     */
    private fun adapterOf(points: Int, online: Boolean, inStore: Boolean) = CouponsListAdapter().apply {
        items = mutableListOf(Gson().fromJson(
            """{"points":$points,"canUseOnline":$online,"canUseOffline":$inStore}""", LanvelorBenefitsItem::class.java
        ))
    }

    private fun row(points: Int, online: Boolean, inStore: Boolean): CouponListItemBinding {
        val adapter = adapterOf(points, online, inStore)
        // A single holder for the only item, position 0. Both coupon tests rely on bind alone to
        // set every view.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        return CouponListItemBinding.bind(holder.itemView)
    }

    @Test
    fun aCouponRowShowsItsPriceAndTheOnlyChannelItWorksIn() {
        val online = row(500, online = true, inStore = false)
        // With 500 points and online use only, the row shows the formatted points string and the
        // online-only label. With 0 points and both channels, it shows the free label and hides
        // the state label.
        assertEquals(context.getString(R.string.coupon_num_of_points, "500"), online.couponPointsTV.text.toString())
        assertEquals(context.getString(R.string.online_only), online.couponStateTV.text.toString())

        val both = row(0, online = true, inStore = true)
        assertEquals(context.getString(R.string.free), both.couponPointsTV.text.toString())
        assertEquals(View.GONE, both.couponStateTV.visibility)
    }

    @Test
    fun aRowRedrawnForASmallerBalanceShowsOnlyEarnPoints() {
        val adapter = adapterOf(500, online = true, inStore = true)
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        val row = CouponListItemBinding.bind(holder.itemView)
        // Set before binding because the bind reads the balance. A balance of 1000 covers the
        // 500-point coupon, so the get-it button shows.
        adapter.pointsBalance = 1000
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, row.getItBtn.visibility)

        // The balance drops below the coupon's points, as after a purchase: the row is drawn again.
        adapter.pointsBalance = 100
        // The same holder is rebound with 100, below 500. The bind must hide get-it and show
        // earn-points, so it sets these visibilities both ways rather than only once.
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, row.earnPointsBtn.visibility)
        assertEquals(View.GONE, row.getItBtn.visibility)
    }

    @Test
    fun fewerAnnouncementsLeaveOnlyTheirRows() {
        val adapter = AnnouncementAdapter()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // Three announcements with ids 1 to 3, all opening the same place, so the only difference
        // after the reload is the count.
        adapter.setItems((1L..3L).map { announcement(it, "lanvelor_cashback") })
        layOut(list)

        // A reload serves one announcement where there were three.
        adapter.setItems(listOf(announcement(1, "lanvelor_cashback")))
        repeat(2) { layOut(list) }
        assertEquals(1, list.childCount)
    }

    @Test
    fun anAnnouncementWithoutALinkReportsNoTapInARowThatHadOne() {
        val taps = mutableListOf<Long?>()
        // The listener records the id of each item it is given. An empty list at the end therefore
        // means the click reported nothing.
        val adapter = AnnouncementAdapter().apply { onItemClickListener = { _, item -> taps += item.id } }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        adapter.setItems(listOf(announcement(1, "lanvelor_cashback")))
        layOut(list)

        // The row that was bound to an item with a place to open is reused for an item whose
        // opensAt is null. The earlier tap handling must not carry over to it.
        adapter.setItems(listOf(announcement(2, null)))
        layOut(list)
        // Past the taps' one-second guard, as a device's clock is.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        list.getChildAt(0).performClick()
        assertEquals(emptyList<Long?>(), taps)
    }

    /**
     * Title and image URL are derived from id, and opensAt is the fourth argument. The remaining
     * arguments are fixed.
     */
    private fun announcement(id: Long, opensAt: String?) =
        AnnouncementItem(id, "Promotion $id", "https://www.shop.example/media/promotions/$id.jpg", opensAt, "", null)
}
