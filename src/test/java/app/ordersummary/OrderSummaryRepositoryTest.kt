/*
 * Prices a reorder through the order-summary repository, wired by hand to the local server instead
 * of through the app's graph. The test builds its own retrofit, whose client carries
 * LocalServerInterceptor. It also builds a token storage holding an id token the server issued for
 * member 9000000001, and a login response handler whose analytics tracker drops every event. The
 * same order body is priced once as pickup and once as delivery, and the two totals must differ.
 */
package app.ordersummary

import analytics.AnalyticsTracker
import analytics.TrackingEvent
import android.app.Application
import android.content.Context
import android.provider.Settings
import app.auth.validation.LoginResponseHandler
import app.di.LocalServerInterceptor
import app.network.headers.TokenStorage
import com.google.gson.Gson
import com.jalnonix.main.data.model.AccessToken
import com.jalnonix.main.data.remote.api.ErxApi
import com.jalnonix.main.data.remote.api.ErxOrdersApi
import com.jalnonix.main.data.remote.response.body.Order
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.LocalServer
import stubs.server.ServerState.TokenKind

@RunWith(RobolectricTestRunner::class)
class OrderSummaryRepositoryTest {

    /**
     * The server starts in the field initialiser, before the member is looked up and a token
     * issued, because both read server.state.
     */
    private val server = LocalServer.start()
    private val member = server.state.findUser("9000000001")!!
    /**
     * The ANDROID_ID is written as the application is obtained, before TokenStorage below is
     * created with it.
     */
    private val application: Application = RuntimeEnvironment.getApplication().also {
        Settings.Secure.putString(it.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
    }

    /**
     * Relative API paths resolve against this base, which Retrofit requires to end in a slash.
     */
    private val retrofit = Retrofit.Builder().baseUrl("https://eprescription.pharmacy.example/backend/api/v2/")
        .client(OkHttpClient.Builder().addInterceptor(LocalServerInterceptor()).build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    private val repository = OrderSummaryRepository(
        retrofit.create(ErxOrdersApi::class.java),
        retrofit.create(ErxApi::class.java),
        TokenStorage(application.getSharedPreferences("tokens", Context.MODE_PRIVATE), application).apply {
            // The server issues this id token for the member with a 3600-second lifetime, so the
            // repository's requests carry a token the server accepts.
            saveAccessToken(AccessToken("SUCCESS", "", server.state.issue(TokenKind.ID, member, 3600), 3600L,
                "Bearer", "", "", "", "", ""))
        },
        application,
        LoginResponseHandler(Gson(), object : AnalyticsTracker {
            // Events are dropped, because the handler needs a tracker only to be constructed.
            override fun track(trackingEvent: TrackingEvent) {}
        })
    )

    /** A reorder of 3 paracetamol packs, 2 of them available in the store. */
    private fun reorder(type: String) = Gson().fromJson(
        "{\"type\":\"$type\",\"payment_method\":\"cash\",\"items\":{\"1001\":\"3,2\"}}", Order::class.java
    )

    @After
    fun tearDown() = server.stop()

    @Test
    fun aPickupIsPricedOnTheAvailableUnitsAndADeliveryOnTheRequestedOnes() {
        // A pickup prices the 2 available units and comes to 19, while a delivery prices all 3
        // requested units and comes to 29. blockingGet waits for each single to finish.
        assertEquals(19, repository.getTotalOrder(member.cardNumber, reorder("pickup")).blockingGet().value!!.orderTotal)
        assertEquals(29, repository.getTotalOrder(member.cardNumber, reorder("delivery")).blockingGet().value!!.orderTotal)
    }
}
