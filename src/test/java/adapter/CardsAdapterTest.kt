package adapter

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.model.Card
import app.analytics.HomeSliderClickEvent
import app.prefs.PrefsStore
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalnonix.main.R
import com.jalnonix.main.data.bus.LiveBus
import com.jalnonix.main.data.model.AlgoliaHit
import com.jalnonix.main.data.remote.response.CardsResponse
import com.jalnonix.main.data.remote.response.toCard
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import stubs.server.CouponsRoutes
import stubs.server.LocalServer
import stubs.server.ServerState.TokenKind

/** The home screen's list shows each card the stand-in serves a signed-in member. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardsAdapterTest {

    private val server = LocalServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun theMembersCardsAreShown() {
        val cards = cardsOf("9000000001")
        val activity = screen()
        val adapter = membersAdapter(activity)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list, ViewGroup.LayoutParams(1080, 20000))
        list.adapter = adapter
        adapter.replaceItems(cards)
        repeat(2) { layOut(list) }

        assertEquals(cards.size, list.childCount)
        val shown = (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
        // Points with thousands, the expiring tenth, the clubs and the joined club's tip, the categories.
        for (text in listOf("1,250", "125", "Offers and tips for Mother & Baby members.", "Sleep routines", "vitamins", "Free delivery on orders over 100 SAR")) {
            assertTrue(text, shown.any { it.trim() == text })
        }
    }

    @Test
    fun aSliderServedEmptyShowsOnceItsImagesArrive() {
        val slider = cardsOf("9000000002").first { it.config.layout == "slider_5" }
        val activity = screen()
        val adapter = plainAdapter()
        // The same row is first served without images (hidden), then with them.
        val row = rowServedEmptyThenFull(activity, adapter, slider, slider.data.images)
        assertTrue(row.isShown && row.height > 0)
        assertTrue(texts(row).contains("New in store"))
    }

    @Test
    fun aNewSearchsHitsAreSeenInPlaceOfTheLastOnes() {
        val adapter = plainAdapter()
        val seen = RowsSeen(adapter)
        adapter.updateItems(hits(), recreate = true)

        // The next search's one hit takes the place of the last search's.
        adapter.updateItems(hits().take(1), recreate = true)
        assertEquals(1, seen.count)
    }

    @Test
    fun aNextPageOfHitsIsInsertedAfterTheLastOnes() {
        val adapter = plainAdapter()
        adapter.updateItems(hits().take(2), recreate = false)
        val inserted = mutableListOf<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })

        // The next page's two hits follow the first page's two.
        adapter.updateItems(hits().drop(2).take(2), recreate = false)
        assertEquals(listOf(2 to 2), inserted)
    }

    @Test
    fun aWalletServedEmptyShowsOnceItsCouponsArrive() {
        CouponsRoutes.wallet += CouponsRoutes.Held("9000000002", "C-FREE", "CPCFREE0002", LocalDate.now())
        val wallet = cardsOf("9000000002").first { it.config.content == "wallet_coupons" }
        val activity = screen()
        // The same row is first served without coupons (hidden), then with them.
        val row = rowServedEmptyThenFull(activity, membersAdapter(activity), wallet, wallet.data.items)
        assertTrue(row.isShown && row.height > 0)
        assertTrue(texts(row).contains("My wallet"))
    }

    @Test
    fun homeCardsReloadedWithFewerCardsAreSeenAsFewer() {
        val cards = cardsOf("9000000001")
        val adapter = plainAdapter()
        val seen = RowsSeen(adapter)
        adapter.replaceItems(cards)

        adapter.replaceItems(cards.take(1))
        assertEquals(1, seen.count)
    }

    @Test
    fun aFooterAfterTwoHitsIsSeenAsOneRowMore() {
        val adapter = plainAdapter()
        val seen = RowsSeen(adapter)
        adapter.updateItems(hits().take(2), recreate = true)

        adapter.addFooter()
        assertEquals(3, seen.count)
    }

    @Test
    fun aResultCountOverTwoHitsIsSeenAsOneRowMore() {
        val adapter = plainAdapter()
        val seen = RowsSeen(adapter)
        adapter.updateItems(hits().take(2), recreate = true)

        adapter.setResultCount(RuntimeEnvironment.getApplication(), 2)
        assertEquals(3, seen.count)
    }

    @Test
    fun aWalletOfLayoutThreeServedEmptyShowsOnceItsCouponsArrive() {
        CouponsRoutes.wallet += CouponsRoutes.Held("9000000004", "C-FREE", "CPCFREE0004", LocalDate.now())
        val wallet = cardsOf("9000000004").first { it.config.content == "wallet_coupons" }
        val activity = screen()
        // Huda's wallet card has layout coupons_3 (WalletCardViewHolder2); first served without coupons (hidden), then with them.
        val row = rowServedEmptyThenFull(activity, membersAdapter(activity), wallet, wallet.data.items)
        assertTrue(row.isShown && row.height > 0)
    }

    @Test
    fun aCouponsCardServedWithoutThenWithAButtonTitleShowsTheButton() {
        val coupons = cardsOf("9000000001").first { it.config.layout == "coupons_1" }
        val activity = screen()
        val adapter = membersAdapter(activity)
        // As on the home screen: no item animator, so a changed card rebinds its holder.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); itemAnimator = null }
        activity.setContentView(list, ViewGroup.LayoutParams(1080, 20000))
        list.adapter = adapter
        for (card in listOf(coupons, coupons.copy(config = coupons.config.copy(actionButtonTitle = "All coupons")))) {
            adapter.replaceItems(listOf(card))
            layOut(list)
        }
        assertTrue(texts(list.getChildAt(0)).contains("All coupons"))
    }

    @Test
    fun aProductsListServedFewerProductsShowsOnlyThem() {
        val hits = hits()
        val activity = screen()
        val app = activity.application
        val adapter = MagentoProductsAdapter(PrefsStore(app, app.getSharedPreferences("cards", 0), Gson()))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list, ViewGroup.LayoutParams(1080, 20000))
        list.adapter = adapter
        adapter.replaceItems(hits)
        layOut(list)
        adapter.replaceItems(hits.take(1))
        repeat(2) { layOut(list) }

        assertEquals(1, list.childCount)
    }

    @Test
    fun aTapInTheFirstOfTwoCategoriesCardsReportsTheFirstCard() {
        val subcategories = cardsOf(null).first { it.type == "MagentoSubcategories" }
        val activity = screen()
        val adapter = membersAdapter(activity)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list, ViewGroup.LayoutParams(1080, 20000))
        list.adapter = adapter
        adapter.replaceItems(listOf(subcategories, subcategories))
        repeat(2) { layOut(list) }
        val events = mutableListOf<HomeSliderClickEvent>()
        // The bus hands each event to its first listener only, and screens of earlier tests may still
        // listen; this test watches the bus's events themselves.
        @Suppress("UNCHECKED_CAST")
        val bus = LiveBus::class.java.getDeclaredField("liveEvent").apply { isAccessible = true }.get(null) as LiveData<Any>
        // A post that an earlier test left waiting for the looper, which is reset between tests, would
        // hold back every later post; it is dropped.
        val pending = LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
        pending.set(bus, LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null))
        val watcher = Observer<Any> { if (it is HomeSliderClickEvent) events += it }
        bus.observeForever(watcher)

        list.getChildAt(0).findViewById<RecyclerView>(R.id.categoriesCardList).getChildAt(0).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        bus.removeObserver(watcher)
        assertEquals(listOf(0), events.map { it.cardPosition })
    }

    /** The adapter with the app's preferences and no callbacks. */
    private fun plainAdapter(): CardsAdapter {
        val app = RuntimeEnvironment.getApplication()
        return CardsAdapter(PrefsStore(app, app.getSharedPreferences("cards", 0), Gson()), 0, 0)
    }

    /** The adapter as the home screen sets it up for a member's cards. */
    private fun membersAdapter(activity: AppCompatActivity): CardsAdapter {
        return plainAdapter().apply {
            setItemCallBack { _, _ -> }
            setItemForYouCallBack { }
            setItemTransactionCallBack { }
            setCategoriesItemClick { _, _, _, _ -> }
            setToDetailsClubCallBack { _, _ -> }
            setClubsCallBack { _, _, _, _, _, _ -> }
        }
    }

    /** The stand-in's products, as search hits name them. */
    private fun hits(): List<AlgoliaHit.Hit> = server.state.catalogue("products").map { it.asJsonObject }.map { p ->
        Gson().fromJson(JsonObject().apply { add("sku", p["sku"]); add("name", p["name"]) }, AlgoliaHit.Hit::class.java)
    }

    /** The home cards that the stand-in serves the member of [cardNumber], or a guest when it is null. */
    private fun cardsOf(cardNumber: String?): List<Card> {
        val authorization = cardNumber?.let { "Bearer " + server.state.issue(TokenKind.ID, server.state.findUser(it)!!, 3600) }
            ?: server.state.keys.getValue("getSaToken")
        val request = Request.Builder()
            .url(server.address + "/https://postman.pharmacy.example/postman/public/api/v1/lanvelor/screens/1/cards")
            .header("Authorization", authorization).build()
        return OkHttpClient().newCall(request).execute().use { response ->
            JsonParser.parseString(response.body!!.string()).asJsonObject.getAsJsonArray("cards")
                .map { Gson().fromJson(it, CardsResponse::class.java).toCard() }
        }
    }

    /** The only row of a list showing [card], served first with [items] emptied, then with them back. */
    private fun <T> rowServedEmptyThenFull(activity: AppCompatActivity, adapter: CardsAdapter, card: Card, items: MutableList<T>): View {
        // As on the home screen: no item animator, so a changed card rebinds its holder.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); itemAnimator = null }
        activity.setContentView(list, ViewGroup.LayoutParams(1080, 20000))
        list.adapter = adapter
        val full = items.toList()
        for (served in listOf(emptyList(), full)) {
            items.apply { clear(); addAll(served) }
            adapter.replaceItems(listOf(card))
            layOut(list)
        }
        return list.getChildAt(0)
    }

    private fun screen(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme_NoActionBar) }.setup().get()

    /** The texts of the visible text views in [view]. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
