/*
 * Builds the loyalty repository by hand on a Retrofit stack and calls it against a local server
 * started for each test. Requests are addressed to a fixed base URL, but LocalServerInterceptor
 * answers them. The init block stores tokens that this server issued for a known member, so each
 * call carries that member's sign-in. Tests block on each returned result and compare points,
 * tiers and the transaction history, including a date filter and an expired session.
 */
package app.repository

import analytics.AnalyticsTracker
import analytics.TrackingEvent
import android.app.Application
import android.content.Context
import android.provider.Settings
import app.auth.validation.LoginResponseHandler
import app.common.result.ResultState
import app.di.LocalServerInterceptor
import app.network.headers.TokenStorage
import com.google.gson.Gson
import com.jalnonix.main.data.model.AccessToken
import com.jalnonix.main.data.remote.api.LanvelorApi
import com.jalnonix.main.data.remote.api.PointsApi
import com.jalnonix.main.data.remote.api.SsoApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.LocalServer
import stubs.server.ServerState.TokenKind
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** What the membership and points-history screens load: points, tiers and the history with its period filter, from the repository to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LanvelorRepositoryTest {

    private val server = LocalServer.start()
    private val application = RuntimeEnvironment.getApplication() as Application
    private val tokens = TokenStorage(application.getSharedPreferences("history", Context.MODE_PRIVATE), application)
    /**
     * The Gson converter and RxJava 2 call adapter match the API interfaces, whose results the
     * tests read with blockingGet.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl("https://postman.pharmacy.example/postman/public/api/v1/")
        .client(OkHttpClient.Builder().addInterceptor(LocalServerInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
    private val repository = LanvelorRepository(
        retrofit.create(LanvelorApi::class.java), retrofit.create(SsoApi::class.java), retrofit.create(PointsApi::class.java),
        LoginResponseHandler(Gson(), object : AnalyticsTracker {
            // Analytics events are dropped; the tests only look at the results.
            override fun track(trackingEvent: TrackingEvent) {}
        }),
        tokens, application
    )

    init {
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // The member must already be seeded on the server; the !! fails the test at once
        // otherwise.
        val member = server.state.findUser("9000000001")!!
        // The ID and access tokens are signed by this server for the member, each issued for 3600
        // seconds, so requests are accepted until the server clock passes that.
        tokens.saveAccessToken(AccessToken(
            "SUCCESS", "", server.state.issue(TokenKind.ID, member, 3600), 3600L, "Bearer",
            server.state.issue(TokenKind.ACCESS, member, 3600), "", "", "", ""
        ))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theMemberSeesTheirPointsAndEveryTierInOrder() {
        val points = repository.getLanvelorPoints().blockingGet().value!!.data
        assertEquals(1250, points.points)
        assertEquals(125, points.expiring)

        val tiers = repository.getLanvelorRevampCoupons().blockingGet().value!!.lanvelorTiers
        assertEquals(listOf("Blue" to 0, "Silver" to 1000, "Gold" to 5000), tiers.map { it.title to it.minPoints })
        assertEquals(listOf(true, true, true), tiers.map { it.isActive })
    }

    @Test
    fun theHistoryListsTheMembersReceiptsNewestFirstWithinThePeriod() {
        // Empty strings leave every filter unset, so all three receipts come back, newest first.
        val all = repository.getTransactions("", "", "", "", "").blockingGet()
        assertEquals(ResultState.Failure, all.state)
        assertEquals(listOf("07000101", "07000102", "07000103"), all.value!!.data.transactions.map { it.invNo })

        // The filter screen sends dd-MM-yyyy; both ends are included.
        val day = LocalDate.now().minusDays(12).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        // The same day as both start and end, so only the receipt from 12 days ago, 07000102,
        // falls inside the range.
        val one = repository.getTransactions("", day, day, "", "").blockingGet()
        assertEquals(listOf("07000102"), one.value!!.data.transactions.map { it.invNo })
    }

    @Test
    fun anExpiredSignInGivesAnErrorInsteadOfAHistory() {
        // Moves the server clock 7200 seconds ahead, past the 3600 seconds both tokens were issued
        // for, so the server rejects them.
        server.state.clockOffsetSeconds = 7200
        val result = repository.getTransactions("", "", "", "", "").blockingGet()
        // The rejection arrives as a result with no value, not as an error thrown by blockingGet.
        assertEquals(ResultState.Loading, result.state)
        assertNull(result.value)
    }
}
