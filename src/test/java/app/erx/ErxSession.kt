/*
 * Builds everything the e-prescription tests need in one object, in declaration order. Rx
 * schedulers are swapped for the trampoline first, then a local server starts and an ID token is
 * written to the "tokens" preferences. Only after that is TokenStorage built over those
 * preferences. Tests call idle() to drain the main looper, and must call stop() afterwards to shut
 * the server and restore the Rx defaults.
 */
package app.erx

import analytics.AnalyticsTracker
import analytics.TrackingEvent
import android.app.Application
import android.content.Context
import android.os.Looper
import app.auth.validation.LoginResponseHandler
import app.di.LocalServerInterceptor
import app.network.converter.NullableBodyConverterFactory
import app.network.headers.TokenStorage
import com.google.gson.Gson
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.LocalServer
import stubs.server.ServerState.TokenKind

/**
 * A fresh server stand-in with the member of [cardNumber] signed in (an ID token in the "tokens"
 * preferences), Rx run on the calling thread, and what the e-prescription repositories take:
 * token storage, the response validator and a Retrofit for the e-prescription API.
 */
class ErxSession(cardNumber: String = "9000000001") {

    /**
     * This block runs before any property below, so every subscribeOn(io) or observeOn(main) in
     * the code under test executes synchronously on the test thread.
     */
    init {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    val server: LocalServer = LocalServer.start()
    val app = RuntimeEnvironment.getApplication() as Application
    val prefs = app.getSharedPreferences("tokens", Context.MODE_PRIVATE)!!
    val tracker = object : AnalyticsTracker { override fun track(trackingEvent: TrackingEvent) {} }
    val validator = LoginResponseHandler(Gson(), tracker)
    /**
     * NullableBodyConverterFactory is added before Gson, so Retrofit offers it each body first.
     * All calls pass through LocalServerInterceptor.
     */
    val retrofit: Retrofit = Retrofit.Builder().baseUrl("https://eprescription.pharmacy.example/backend/api/v2/")
        .addConverterFactory(NullableBodyConverterFactory())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(OkHttpClient.Builder().addInterceptor(LocalServerInterceptor()).build()).build()

    init {
        val member = server.state.findUser(cardNumber)!!
        // commit() writes synchronously, so tokens below already finds the ID token. An unknown
        // card number fails here through !!.
        prefs.edit().putString(TokenStorage.ID_TOKEN, server.state.issue(TokenKind.ID, member, 3600)).commit()
    }

    val tokens = TokenStorage(prefs, app)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun stop() {
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }
}
