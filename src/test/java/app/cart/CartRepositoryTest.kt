/*
 * Builds CartRepository by hand against a LocalServer from its parts: two Retrofit clients whose
 * OkHttp clients carry LocalServerInterceptor, a LoginResponseHandler with a tracker that does
 * nothing, a TokenStorage holding a customer token for the seeded member, and the Robolectric
 * application. Tests block on the repository's Rx results. They check the scanned-code lookup and
 * adding to the cart, including the server's stock limit and how repeated units of one sku are
 * counted.
 */
package app.cart

import analytics.AnalyticsTracker
import analytics.TrackingEvent
import android.app.Application
import android.content.Context
import app.auth.validation.LoginResponseHandler
import app.common.result.ResultState
import app.di.LocalServerInterceptor
import app.network.headers.TokenStorage
import com.google.gson.Gson
import com.jalnonix.main.data.model.AlgoliaHit
import com.jalnonix.main.data.remote.api.ErxApi
import com.jalnonix.main.data.remote.api.MagentoApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.LocalServer
import stubs.server.ScanCartRoutes
import stubs.server.ServerState.TokenKind

@RunWith(RobolectricTestRunner::class)
class CartRepositoryTest {

    private val server = LocalServer.start()
    private val member = server.state.findUser("9000000001")!!
    private val application: Application = RuntimeEnvironment.getApplication()

    /**
     * RxJava2CallAdapterFactory lets the APIs return Rx types. The interceptor lets calls to the
     * remote base URLs below reach the local server's state, which the assertions read.
     */
    private fun retrofit(baseUrl: String) = Retrofit.Builder().baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(LocalServerInterceptor()).build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    private val repository = CartRepository(
        retrofit("https://eprescription.pharmacy.example/backend/api/v2/").create(ErxApi::class.java),
        retrofit("https://www.pharmacy.example/").create(MagentoApi::class.java),
        LoginResponseHandler(Gson(), object : AnalyticsTracker {
            override fun track(trackingEvent: TrackingEvent) {}
        }),
        TokenStorage(application.getSharedPreferences("tokens", Context.MODE_PRIVATE), application).apply {
            // The customer token lasts 3600 seconds, much longer than a test runs.
            setMagentoToken(server.state.issue(TokenKind.CUSTOMER, member, 3600))
        },
        application
    )

    /** One scanned unit of [sku], as ScanFragment keeps it. */
    private fun unit(sku: String) = Gson().fromJson("{\"sku\":\"$sku\",\"itemQuantity\":1}", AlgoliaHit.Hit::class.java)

    @After
    fun tearDown() = server.stop()

    @Test
    fun anUnknownCodeIsNoDataAndABarcodeGivesTheReferenceToSearch() {
        val unknown = repository.getScannedItem("0000000000000").blockingGet()
        assertEquals(ResultState.Loading, unknown.state)
        assertEquals("noDataError", unknown.message)

        val item = repository.getScannedItem("6281000010017").blockingGet()
        assertEquals(ResultState.Failure, item.state)
        // The barcode string comes back as a numeric reference, the Long 6281000010017.
        assertEquals(6281000010017L, item.value!!.single().reference)
    }

    @Test
    fun moreUnitsThanTheStockAreRefusedAndTheUnitsOfASkuAddUp() {
        // Thirteen units of sku 1005 against a stock of 12 are refused, and the server's message
        // is passed through unchanged.
        val tooMany = repository.addToCart("100", List(13) { unit("1005") }).blockingGet()
        assertEquals(ResultState.Loading, tooMany.state)
        assertEquals("Only 12 of 1005 in stock", tooMany.message)

        // Two units of 1001, sent as separate entries, end up as quantity 2 in the server's cart
        // for the member's card number.
        val added = repository.addToCart("100", listOf(unit("1001"), unit("1002"), unit("1001"))).blockingGet()
        assertEquals(ResultState.Failure, added.state)
        // The single value is a cart URL that carries the store id passed as the first argument.
        assertTrue(added.value!!.single().endsWith("checkout/cart/?store=100"))
        assertEquals(mapOf("1001" to 2, "1002" to 1), ScanCartRoutes.carts(server.state)[member.cardNumber]!!.quantities)
    }
}
