package adherence

import analytics.AnalyticsTracker
import analytics.TrackingEvent
import android.app.Application
import android.content.Context
import android.os.Looper
import app.auth.validation.LoginResponseHandler
import app.di.LocalServerInterceptor
import app.network.converter.NullableBodyConverterFactory
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import com.google.gson.Gson
import com.jalnonix.main.data.remote.api.ErxApi
import com.jalnonix.main.data.remote.api.LanvelorApi
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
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

/** The member's refill medicines, through the view model to the server stand-in, and their selection rules. */
@RunWith(RobolectricTestRunner::class)
class AdherenceViewModelTest {

    private lateinit var server: LocalServer
    private lateinit var viewModel: AdherenceViewModel

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        server = LocalServer.start()
        val app = RuntimeEnvironment.getApplication() as Application
        val prefs = app.getSharedPreferences("tokens", Context.MODE_PRIVATE)
        val sara = server.state.findUser("9000000001")!!
        prefs.edit().putString(TokenStorage.ID_TOKEN, server.state.issue(TokenKind.ID, sara, 3600)).commit()
        val retrofit = Retrofit.Builder().baseUrl("https://eprescription.pharmacy.example/backend/api/v2/")
            .addConverterFactory(NullableBodyConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient.Builder().addInterceptor(LocalServerInterceptor()).build()).build()
        val tracker = object : AnalyticsTracker { override fun track(trackingEvent: TrackingEvent) {} }
        val repository = AdherenceRepository(retrofit.create(LanvelorApi::class.java), retrofit.create(ErxApi::class.java),
            LoginResponseHandler(Gson(), tracker), TokenStorage(prefs, app), PrefsStore(app, prefs, Gson()), app)
        viewModel = AdherenceViewModel(repository, tracker)
    }

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun refillItemsLoadAndAReorderKeepsItsQuantityUntilDeselected() {
        viewModel.fetchAdherence()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Medium", viewModel.getAdherenceResponse().value!!.value!!.adherenceLevel!!.current!!.name)
        val metformin = viewModel.getItems().value!!.first { it.sku == "R-2001" }
        assertEquals(1, metformin.quantity)

        viewModel.setItemSelected(metformin, true)
        viewModel.incrementItem(metformin)
        viewModel.incrementItem(metformin)
        assertEquals(3, viewModel.getItems().value!!.first { it.sku == "R-2001" }.quantity)

        viewModel.setItemSelected(metformin, false)
        val deselected = viewModel.getItems().value!!.first { it.sku == "R-2001" }
        assertEquals(false to 1, deselected.isSelected to deselected.quantity)
    }

    @Test
    fun anExpiredSessionPostsAGeneralError() {
        server.state.clockOffsetSeconds = 3601
        viewModel.fetchAdherence()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("generalError", viewModel.getAdherenceResponse().value!!.message)
    }
}
