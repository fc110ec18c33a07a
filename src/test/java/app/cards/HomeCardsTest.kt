/*
 * Starts a LocalServer for each test, calls its home cards endpoint with plain OkHttp, parses the
 * cards array with Gson into CardsResponse and maps each entry through toCard. The tests differ
 * mainly in the Authorization header: an ID token issued for the seeded member, a guest value from
 * the server's key map, a token the server never issued, and a token checked after the server
 * clock has moved past its lifetime. One test also adds a coupon to CouponsRoutes.wallet to show
 * how a held coupon changes the cards.
 */
package app.cards

import api.model.Card
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jalnonix.main.data.remote.response.CardsResponse
import com.jalnonix.main.data.remote.response.toCard
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.time.LocalDate
import stubs.server.CouponsRoutes
import stubs.server.LocalServer
import stubs.server.ServerState.TokenKind

/** The home screen's cards, as the server stand-in serves them and the app maps them to Card. */
class HomeCardsTest {

    private lateinit var server: LocalServer
    private val client = OkHttpClient()

    @Before
    fun setUp() {
        server = LocalServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun signedInUserGetsTheirPointsAndCoupons() {
        val sara = server.state.findUser("9000000001")!!
        // issue(kind, user, 3600) creates a token valid for 3600 seconds of server time. The
        // caller adds the Bearer prefix.
        val (status, cards) = homeCards("Bearer " + server.state.issue(TokenKind.ID, sara, 3600))
        assertEquals(200, status)
        val points = cards.single { it.type == "Points" }
        assertEquals(1250, points.data.points)
        assertEquals("Silver", points.data.badge.name)
        val coupons = cards.single { it.type == "CouponsOffers" }
        assertEquals("available_coupons", coupons.config.content)
        assertEquals(3, coupons.data.items.size)
        assertFalse(cards.any { it.type == "Welcome" })
    }

    @Test
    fun aMembersWalletAndLastPurchaseFillTheirCards() {
        val sara = server.state.findUser("9000000001")!!
        val token = "Bearer " + server.state.issue(TokenKind.ID, sara, 3600)
        // Before any coupon is held, the only CouponsOffers card is the available_coupons one.
        assertFalse(homeCards(token).second.any { it.type == "CouponsOffers" && it.config.content != "available_coupons" })
        // A held coupon on the member's card number is what produces the wallet card and a
        // wallet_count of "1".
        CouponsRoutes.wallet += CouponsRoutes.Held(sara.cardNumber, "C-10", "2400000000017", LocalDate.now())

        val cards = homeCards(token).second
        assertEquals("1", cards.single { it.type == "Points" }.data.wallet_count)
        val wallet = cards.single { it.type == "CouponsOffers" && it.config.content != "available_coupons" }
        assertEquals(listOf("2400000000017"), wallet.data.items.map { it.number })
        assertEquals("lanvelor_my_coupons", wallet.config.opensAt)
        assertEquals("07000101", cards.single { it.type == "Transactions" }.data.invoice!!.invoiceNo)
    }

    @Test
    fun guestGetsTheWelcomeCardAndNoPoints() {
        // The guest value is sent as stored, with no Bearer prefix added.
        val (status, cards) = homeCards(server.state.keys.getValue("getSaToken"))
        assertEquals(200, status)
        assertTrue(cards.any { it.type == "Welcome" })
        assertFalse(cards.any { it.type == "Points" || it.type == "Transactions" })
        assertEquals(401, homeCards("Bearer another-guest-token").first)
    }

    @Test
    fun expiredIdTokenIsRefused() {
        val sara = server.state.findUser("9000000001")!!
        val token = server.state.issue(TokenKind.ID, sara, 3600)
        // One second past the 3600-second lifetime, so the token has only just expired.
        server.state.clockOffsetSeconds = 3601
        assertEquals(401, homeCards("Bearer $token").first)
    }

    private fun homeCards(authorization: String): Pair<Int, List<Card>> {
        // The remote URL is appended as a path after the local server's address.
        val url = server.address + "/https://postman.pharmacy.example/postman/public/api/v1/lanvelor/screens/1/cards"
        val request = Request.Builder().url(url).header("Authorization", authorization).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return response.code to emptyList()
            val cards = JsonParser.parseString(response.body!!.string()).asJsonObject.getAsJsonArray("cards")
            return response.code to cards.map { Gson().fromJson(it, CardsResponse::class.java).toCard() }
        }
    }
}
