package app.erx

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
import com.jalnonix.main.data.remote.api.ErxOrdersApi
import com.jalnonix.main.data.remote.response.body.Order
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
import stubs.server.ErxRoutes
import stubs.server.LocalServer
import stubs.server.ServerState.TokenKind

/** Placing an e-prescription order, through the view model to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderConfirmationViewModelTest {

    private lateinit var server: LocalServer
    private lateinit var viewModel: OrderConfirmationViewModel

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
        val validator = LoginResponseHandler(Gson(), object : AnalyticsTracker { override fun track(trackingEvent: TrackingEvent) {} })
        viewModel = OrderConfirmationViewModel(OrderConfirmationRepository(retrofit.create(ErxOrdersApi::class.java),
            retrofit.create(ErxApi::class.java), TokenStorage(prefs, app), app, validator))
    }

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun order(payment: String, nationalId: String? = null) = Order(
        type = "pickup", coords = "24.69,46.68", city = "Riyadh", district = "Olaya", address = "Olaya St",
        language = "en", paymentMethod = payment, storeId = 100, reorderItems = mapOf("R-2001" to "2"),
        nationalId = nationalId, insuranceProviderId = nationalId?.let { "1" }, ez_pill = false, order_type = "cash_refill"
    )

    @Test
    fun aCashRefillIsPlacedAtTheChosenStore() {
        viewModel.createOrder(order("cash"))
        shadowOf(Looper.getMainLooper()).idle()
        val placed = viewModel.createOrderResult.value!!.value!!.order
        assertEquals("Olaya Pharmacy", placed.store.name)
        assertEquals(37.0, placed.total, 0.001)
        assertEquals(placed.id, ErxRoutes.orders(server.state).single().get("id").asInt)
    }

    @Test
    fun anInsuranceOrderWithoutANationalIdIsRefused() {
        viewModel.createOrder(order("insurance"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ResultState.Loading, viewModel.createOrderResult.value!!.state)
        assertEquals(emptyList<Any>(), ErxRoutes.orders(server.state))
    }
}
