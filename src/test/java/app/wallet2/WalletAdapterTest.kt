/*
 * Checks WalletAdapter's status filter on three coupons that differ only in number and status,
 * each parsed by Gson from the same JSON and mapped with toCoupon. The filter matches the status
 * exactly, case included, and draws from the full list: after "Available" empties it, "ALL" still
 * brings back A1, U1 and E1 in the order they were added.
 */
package app.wallet2

import app.benefits.WalletCouponsResponse
import app.benefits.toCoupon
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletAdapterTest {

    private fun coupon(number: String, status: String) = Gson().fromJson(
        """{"id":1,"member_id":1,"status":"$status","number":"$number","coupon":{"reference":"C-10","id":1,"value":10,
            "timer_text_color":"#000000","timer_background_color":"#FFFFFF","start_date":"2026-12-01","end_date":"2026-12-31"}}""",
        WalletCouponsResponse::class.java
    ).toCoupon()

    @Test
    fun theWalletFilterKeepsOneStatusAndAllBringsEveryCouponBack() {
        val adapter = WalletAdapter()
        adapter.addItems(listOf(coupon("A1", "available"), coupon("U1", "used"), coupon("E1", "expired")))

        adapter.filterByType("used")
        assertEquals(listOf("U1"), adapter.items.map { it.number })
        adapter.filterByType("Available")
        assertEquals(emptyList<String>(), adapter.items.map { it.number })
        adapter.filterByType("ALL")
        assertEquals(listOf("A1", "U1", "E1"), adapter.items.map { it.number })
    }
}
