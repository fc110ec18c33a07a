package claim

import analytics.AnalyticsTracker
import analytics.TrackingEvent
import android.app.Application
import android.content.Context
import android.provider.Settings
import android.os.Looper
import androidx.lifecycle.LiveData
import app.auth.validation.LoginResponseHandler
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.di.LocalServerInterceptor
import app.mellator.ClaimRequestRepository
import app.mellator.MellaTorViewModel
import app.network.headers.TokenStorage
import com.google.gson.Gson
import com.jalnonix.main.data.model.AccessToken
import com.jalnonix.main.data.remote.api.LanvelorApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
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

/** Receipt claims: a scanned code goes to the claims service, and the claim list shows it. */
@RunWith(RobolectricTestRunner::class)
class RetroClaimTest {

    private val server = LocalServer.start()
    private val application = RuntimeEnvironment.getApplication() as Application
    /**
     * A tracker that records nothing, so the handler can be built without analytics.
     */
    private val validator = LoginResponseHandler(Gson(), object : AnalyticsTracker {
        override fun track(trackingEvent: TrackingEvent) {}
    })
    /**
     * A preference file named for this test holds the saved tokens.
     */
    private val tokens = TokenStorage(application.getSharedPreferences("claims", Context.MODE_PRIVATE), application)
    /**
     * LocalServerInterceptor is the client's only interceptor, so every call made through api
     * passes it.
     */
    private val api = Retrofit.Builder()
        .baseUrl("https://postman.pharmacy.example/postman/public/api/v1/")
        .client(OkHttpClient.Builder().addInterceptor(LocalServerInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(LanvelorApi::class.java)
    private val scanner = RetroClaimScannerViewModel(RetroClaimScannerRepository(api, validator, tokens, application))
    private val member = server.state.findUser("9000000001")!!

    init {
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        tokens.saveAccessToken(AccessToken(
            "SUCCESS", "", server.state.issue(TokenKind.ID, member, 3600), 3600L, "Bearer",
            server.state.issue(TokenKind.ACCESS, member, 3600), "", "", "", ""
        ))
    }

    @After
    fun tearDown() = server.stop()

    /** Runs the main looper until [live] holds a new answer (not the idle state). */
    private fun <T> answer(live: LiveData<ResultWrapper<T>>, request: () -> Unit): ResultWrapper<T> {
        // Kept to tell a fresh answer from the one already held. The check is by identity, so a
        // repeated result that is a new object still counts as new.
        val before = live.value
        request()
        // At most 500 rounds with a 10 ms sleep each, about five seconds plus the looper's own
        // work.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val now = live.value
            // A null value or one in the Success state is passed over as idle.
            if (now != null && now !== before && now.state != ResultState.Success) return now
            Thread.sleep(10)
        }
        fail("no answer")
        // fail always throws; this line only gives the function a value of its declared type.
        throw IllegalStateException()
    }

    /** The claim's answer: "success", or the error key (an error keeps the last value beside it). */
    private fun scan(code: String): String =
        answer(scanner.result) { scanner.scanReference(code) }.let { if (it.state == ResultState.Failure) it.value!! else it.message }

    @Test
    fun aScannedReceiptIsCreditedAndListedAsApproved() {
        val points = member.points
        // scan turns a Failure-state result into its value and any other result into its message,
        // and these strings are what is compared here and below.
        assertEquals("success", scan("08000101"))
        assertEquals(points + 120, member.points)

        val requests = MellaTorViewModel(ClaimRequestRepository(api, validator, tokens, application))
        val list = answer(requests.result) { requests.getRequests() }
        assertEquals(listOf("08000101" to "approved"), list.value!!.history.map { it.txn_no to it.status })
    }

    @Test
    fun aSecondClaimAnUnknownReceiptAndAnExpiredSignInAreRefused() {
        assertEquals("success", scan("08000101"))
        assertEquals("This receipt has been claimed already", scan("08000101"))
        assertEquals("This receipt number is not known", scan("8999999"))

        val points = member.points
        // 7200 seconds is twice the 3600 the tokens were issued for.
        server.state.clockOffsetSeconds = 7200
        val expired = answer(scanner.result) { scanner.scanReference("8000201") }
        // The scan ends in Loading and credits nothing. points is read after the three earlier
        // scans, so only this one is compared.
        assertEquals(ResultState.Loading, expired.state)
        assertEquals(points, member.points)
    }
}
