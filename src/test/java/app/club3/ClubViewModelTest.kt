/*
 * Builds ClubViewModel by hand from a Retrofit client whose OkHttp interceptor routes every call
 * to the LocalServer. Before that, tokens are issued by the server's own state for seeded member
 * 9000000001 and saved into TokenStorage. The club id is set before loadClubDetails is called. The
 * test then idles the main looper until the result's state reads ResultState.Failure, and
 * afterwards reads the club, the gift and the tips from the result's value.
 */
package app.club3

import analytics.AnalyticsTracker
import analytics.TrackingEvent
import android.app.Application
import android.content.Context
import android.os.Looper
import android.provider.Settings
import app.auth.validation.LoginResponseHandler
import app.common.result.ResultState
import app.di.LocalServerInterceptor
import app.network.headers.TokenStorage
import com.google.gson.Gson
import com.jalnonix.main.data.model.AccessToken
import com.jalnonix.main.data.remote.api.LanvelorApi
import com.jalnonix.main.data.remote.api.PointsApi
import coupons.CouponsRepository
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.LocalServer
import stubs.server.ServerState.TokenKind

/** A joined club's settings screen loads the club, its gift and its tips. */
@RunWith(RobolectricTestRunner::class)
class ClubViewModelTest {

    private val server = LocalServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun theClubsDetailsAndGiftAreLoaded() {
        val application = RuntimeEnvironment.getApplication() as Application
        // A fixed ANDROID_ID is written before TokenStorage is built, since Robolectric's settings
        // hold none.
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val tokens = TokenStorage(application.getSharedPreferences("club", Context.MODE_PRIVATE), application)
        val member = server.state.findUser("9000000001")!!
        // Both the id token and the access token come from server.state.issue for this member with
        // a 3600-second lifetime, so the server recognises them as its own. The other string
        // fields stay empty.
        tokens.saveAccessToken(AccessToken("SUCCESS", "", server.state.issue(TokenKind.ID, member, 3600), 3600L,
            "Bearer", server.state.issue(TokenKind.ACCESS, member, 3600), "", "", "", ""))
        // The base URL only has to be well formed: LocalServerInterceptor routes the request to
        // LocalServer.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://postman.pharmacy.example/postman/public/api/v1/")
            .client(OkHttpClient.Builder().addInterceptor(LocalServerInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        // The login response handler gets a tracker whose track does nothing, so no analytics are
        // recorded.
        val validator = LoginResponseHandler(Gson(), object : AnalyticsTracker {
            override fun track(trackingEvent: TrackingEvent) {}
        })
        val api = retrofit.create(LanvelorApi::class.java)
        // ClubDetailsService and CouponsRepository share one API instance, one validator and one
        // token storage, so both calls go out as the same member.
        val viewModel = ClubViewModel(
            ClubDetailsService(api, validator, tokens, application),
            CouponsRepository(api, retrofit.create(PointsApi::class.java), validator, tokens, application)
        )

        viewModel.setClubId(2)
        viewModel.loadClubDetails()
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds, let
        // the background calls finish and post their result. The loop stops early as soon as the
        // awaited state appears.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.getClubDetailsResult().value?.state == ResultState.Failure) break
            Thread.sleep(10)
        }
        // If the wait ran out before a value arrived, either !! fails the test with a
        // NullPointerException. Club 2 on the server must come back with gift reference CLUB-2 and
        // exactly one tip.
        val details = viewModel.getClubDetailsResult().value!!.value!!
        assertEquals("Diabetes Care", details.club.name)
        assertEquals("CLUB-2", details.gift.reference)
        assertEquals(1, details.tips.size)
    }
}
