package app.insuranceclaim

import analytics.AnalyticsTracker
import analytics.TrackingEvent
import android.app.Application
import android.content.Context
import android.os.Looper
import app.auth.validation.LoginResponseHandler
import app.common.result.ResultState
import app.di.LocalServerInterceptor
import app.network.converter.NullableBodyConverterFactory
import app.network.headers.TokenStorage
import com.google.gson.Gson
import com.jalnonix.main.data.remote.api.ErxApi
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

/** The insurance claim's provider list and national ids, through the view model to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class NationalIdViewModelTest {

    private lateinit var server: LocalServer
    private lateinit var viewModel: NationalIdViewModel

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        server = LocalServer.start()
        val app = RuntimeEnvironment.getApplication() as Application
        val prefs = app.getSharedPreferences("tokens", Context.MODE_PRIVATE)
        val sara = server.state.findUser("9000000001")!!
        prefs.edit().putString(TokenStorage.ID_TOKEN, server.state.issue(TokenKind.ID, sara, 3600)).commit()
        val client = OkHttpClient.Builder().addInterceptor(LocalServerInterceptor()).build()
        val api = Retrofit.Builder().baseUrl("https://eprescription.pharmacy.example/backend/api/v2/")
            .addConverterFactory(NullableBodyConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client).build().create(ErxApi::class.java)
        val repository = NationalIdRepository(api, LoginResponseHandler(Gson(), object : AnalyticsTracker { override fun track(trackingEvent: TrackingEvent) {} }), TokenStorage(prefs, app), app)
        viewModel = NationalIdViewModel(repository)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun providersLoadAndANewNationalIdIsSavedOnce() {
        viewModel.loadInsuranceProviders()
        idle()
        assertEquals(listOf("Bupa Arabia", "Tawuniya", "MedGulf"), viewModel.insuranceProviders.value!!.value!!.map { it.name })

        viewModel.nationalId = "1023456789"
        viewModel.sendNationalNumbers2()
        idle()
        assertEquals("1023456789", viewModel.sendResult.value!!.value!!.nationalNumber)
        viewModel.loadNationalNumbers()
        idle()
        assertEquals(listOf("1023456789"), viewModel.nationalNumbersResult.value!!.value!!.map { it.number })

        // The same number again is refused by the server, and the error key reaches the view.
        viewModel.sendNationalNumbers2()
        idle()
        assertEquals(ResultState.Loading, viewModel.sendResult.value!!.state)
        assertEquals("nationalIdExists", viewModel.sendResult.value!!.message)
    }

    @Test
    fun aShortOrEmptyNationalIdIsRejectedBeforeAnyRequest() {
        viewModel.nationalId = "12345"
        viewModel.sendNationalNumbers2()
        idle()
        assertEquals("nationIdLength", viewModel.sendResult.value!!.message)
        viewModel.nationalId = ""
        viewModel.sendNationalNumbers2()
        idle()
        assertEquals("emptyFieldError", viewModel.sendResult.value!!.message)
        viewModel.loadNationalNumbers()
        idle()
        assertEquals(emptyList<Any>(), viewModel.nationalNumbersResult.value!!.value)
    }
}
