/*
 * Buys coupons through CouponsViewModel and RedeemViewModel from the member's graph, then reads
 * the points balance and the wallet to check what a purchase costs and what it leaves behind.
 */
package coupons

import api.model.RedeemResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import orders.SignedInMember
import org.robolectric.RobolectricTestRunner
import redeem.RedeemViewModel
import viewmodel.WalletViewModel

@RunWith(RobolectricTestRunner::class)
class CouponsViewModelTest {

    private val member = SignedInMember()

    @After
    fun tearDown() = member.stop()

    /** The buy sheet's path: the purchase gives an order, the redeem screen asks for its result. */
    private fun buy(items: Map<String, Long>): RedeemResult {
        val coupons = member.graph.get(CouponsViewModel::class.java)
        // The member's global id 9000000001 goes in the same map as the coupon counts.
        coupons.pendingItems = items + ("global_id" to 9000000001L)
        coupons.redeemCoupons()
        // The redeem step gets the purchase's order id as its cart id; each wait ends once the
        // live data holds a value.
        val order = member.await(coupons.redeemLiveData) { it.value != null }.value!!.order.id
        val redeem = member.graph.get(RedeemViewModel::class.java)
        redeem.cartId = order
        redeem.callRedeemService()
        return member.await(redeem.result) { it.value != null }.value!!
    }

    private fun points(): Int {
        val coupons = member.graph.get(CouponsViewModel::class.java)
        coupons.userPoints()
        return member.await(coupons.pointsLiveData) { it.value != null }.value!!.points
    }

    @Test
    fun aBoughtCouponCostsItsPointsAndShowsInTheWalletWithItsBarcodeNumber() {
        val browse = member.graph.get(CouponsRepository::class.java).loadUserCoupons().blockingGet().value!!
        // Before anything is bought, the catalogue lists these three coupons in this order.
        assertEquals(listOf("C-10", "C-25", "C-FREE"), browse.items.map { it.reference })

        val result = buy(mapOf("coupons[C-10]" to 1L))
        assertNull(result.items.failed)
        val bought = result.items.available!!.single()
        assertEquals("C-10", bought.coupon.reference)
        assertEquals(1250 - 500, points())

        val wallet = member.graph.get(WalletViewModel::class.java)
        wallet.fetchWallet()
        val held = member.await(wallet.walletLiveData) { it.value != null }.value!!
        // The wallet holds exactly the bought coupon, matched by its number, with status
        // available.
        assertEquals(listOf(bought.number), held.map { it.number })
        assertEquals(listOf("available"), held.map { it.status })
    }

    @Test
    fun aCouponTheBalanceCantPayForFailsWithTheReasonAndCostsNothing() {
        // linkedMapOf keeps C-25 first: its 1200 points leave 50 of the 1250, too few for C-10's
        // 500, so C-10 is the one that fails and only C-25's 1200 is spent.
        val result = buy(linkedMapOf("coupons[C-25]" to 1L, "coupons[C-10]" to 1L))
        assertEquals(listOf("C-25"), result.items.available!!.map { it.coupon.reference })
        assertEquals(listOf("Not enough points"), result.items.failed!!.map { it.note })
        assertEquals(1250 - 1200, points())
    }
}
