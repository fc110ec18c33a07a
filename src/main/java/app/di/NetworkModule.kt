/*
 * Builds the interceptors and five OkHttp client variants. Each client starts from baseBuilder,
 * with its timeouts, connectivity check and logging, then adds its own error interceptor, retry
 * interceptor, authenticator or cookie jar. OkHttp runs application interceptors in the order they
 * are added, so the connectivity check runs first on every request.
 */
package app.di

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import analytics.AnalyticsTracker
import analytics.ApiErrorInterceptor
import app.auth.LoginAuthenticator
import app.auth.LoginRetryInterceptor
import app.auth.NetworkCheckInterceptor
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import web.CookieStore
import java.util.concurrent.TimeUnit

/**
 * Builds the interceptors and the OkHttp clients. Every client ends with
 * [LocalServerInterceptor], last among the interceptors, so the others see each request's own URL.
 */
class NetworkModule {

    fun provideConnectivityChecker(application: Application): NetworkCheckInterceptor =
        object : NetworkCheckInterceptor() {
            override fun isNetworkAvailable(): Boolean {
                // The system service is looked up on every check, so the network state is read
                // fresh for each request.
                val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // With no active network the safe call yields null, and == true turns that into
                // false.
                return manager.activeNetworkInfo?.isConnected == true
            }
        }

    /**
     * BASIC logs the request line and the response status, size and time, but no headers or
     * bodies.
     */
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

    fun provideNewRelicLoggerInterceptor(gson: Gson, userManager: PrefsStore): ApiErrorInterceptor =
        ApiErrorInterceptor(gson, userManager)

    /**
     * Lets a GET response be reused for a minute, unless the request asked for no-cache.
     */
    fun provideHttpCache(context: Context): Interceptor = Interceptor { chain ->
        val request = chain.request()
        // The request goes through the rest of the chain first. Only the returned response's
        // header is then replaced, and header overwrites any Cache-Control the server sent.
        val response = chain.proceed(request)
        // The no-cache test is an exact string match, so a request header such as "no-cache,
        // no-store" still gets the one-minute header.
        if (request.method != "GET" || request.header("Cache-Control") == "no-cache") response
        else response.newBuilder().header("Cache-Control", "public, max-age=60").build()
    }

    /**
     * Returns a new instance on every call. It holds no state of its own, so each client's
     * separate copy behaves the same.
     */
    fun provideLocalServerInterceptor(): Interceptor = LocalServerInterceptor()

    /**
     * Without an authenticator, OkHttp hands a 401 response straight back to the caller.
     */
    fun provideOkHttpClient(
        application: Application,
        logging: HttpLoggingInterceptor,
        connectivity: NetworkCheckInterceptor
    ): OkHttpClient = baseBuilder(logging, connectivity)
        .addInterceptor(provideLocalServerInterceptor())
        .build()

    /**
     * OkHttp calls the authenticator on a 401 below all application interceptors. The response it
     * receives, and any retry it returns, therefore already carry the rewritten URL.
     */
    fun provideAuthenticatedClient(
        application: Application,
        logging: HttpLoggingInterceptor,
        connectivity: NetworkCheckInterceptor,
        tokenManager: TokenStorage,
        userManager: PrefsStore,
        gson: Gson,
        analyticsLayer: AnalyticsTracker
    ): OkHttpClient = baseBuilder(logging, connectivity)
        .authenticator(LoginAuthenticator(application, tokenManager, userManager, gson, analyticsLayer))
        .addInterceptor(provideLocalServerInterceptor())
        .build()

    /**
     * The error interceptor is added after logging and before the redirect, so it sees each
     * request's own URL and the response coming back from below.
     */
    fun provideMonitoredClient(
        application: Application,
        connectivity: NetworkCheckInterceptor,
        errorInterceptor: ApiErrorInterceptor,
        logging: HttpLoggingInterceptor,
        tokenManager: TokenStorage,
        userManager: PrefsStore,
        gson: Gson,
        analyticsLayer: AnalyticsTracker
    ): OkHttpClient = baseBuilder(logging, connectivity)
        .addInterceptor(errorInterceptor)
        .authenticator(LoginAuthenticator(application, tokenManager, userManager, gson, analyticsLayer))
        .addInterceptor(provideLocalServerInterceptor())
        .build()

    /**
     * As provideMonitoredClient, with the cart retry of LoginRetryInterceptor.
     */
    fun provideMonitoredClientAlt(
        application: Application,
        connectivity: NetworkCheckInterceptor,
        errorInterceptor: ApiErrorInterceptor,
        logging: HttpLoggingInterceptor,
        tokenManager: TokenStorage,
        userManager: PrefsStore,
        gson: Gson,
        analyticsLayer: AnalyticsTracker
    ): OkHttpClient = baseBuilder(logging, connectivity)
        .addInterceptor(errorInterceptor)
        .addInterceptor(LoginRetryInterceptor(application, tokenManager, userManager, gson, analyticsLayer))
        .authenticator(LoginAuthenticator(application, tokenManager, userManager, gson, analyticsLayer))
        .addInterceptor(provideLocalServerInterceptor())
        .build()

    /**
     * Keeps the session cookies of the ajax login in the WebView's cookie store.
     */
    fun provideCookieAuthenticatedClient(
        connectivity: NetworkCheckInterceptor,
        errorInterceptor: ApiErrorInterceptor,
        logging: HttpLoggingInterceptor,
        application: Application,
        userManager: PrefsStore,
        analyticsLayer: AnalyticsTracker,
        tokenManager: TokenStorage,
        gson: Gson
    ): OkHttpClient = baseBuilder(logging, connectivity)
        .addInterceptor(errorInterceptor)
        .cookieJar(CookieStore(application))
        .authenticator(LoginAuthenticator(application, tokenManager, userManager, gson, analyticsLayer))
        .addInterceptor(provideLocalServerInterceptor())
        .build()

    /**
     * Each call makes a fresh builder, so the clients share no connection pool or dispatcher.
     * Timeouts are 20 seconds to connect and write, and 30 seconds to read.
     */
    private fun baseBuilder(
        logging: HttpLoggingInterceptor,
        connectivity: NetworkCheckInterceptor
    ): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .addInterceptor(connectivity)
        .addInterceptor(logging)
}
