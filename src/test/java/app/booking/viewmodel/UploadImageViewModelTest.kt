package app.booking.viewmodel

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
import com.jalnonix.main.data.remote.api.PlacesApi
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

/** The claim's document uploads, through the view model to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UploadImageViewModelTest {

    private lateinit var server: LocalServer
    private lateinit var viewModel: UploadImageViewModel

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        server = LocalServer.start()
        val app = RuntimeEnvironment.getApplication() as Application
        val prefs = app.getSharedPreferences("tokens", Context.MODE_PRIVATE)
        val sara = server.state.findUser("9000000001")!!
        prefs.edit().putString(TokenStorage.ID_TOKEN, server.state.issue(TokenKind.ID, sara, 3600)).commit()
        val api = Retrofit.Builder().baseUrl("https://eprescription.pharmacy.example/backend/api/v2/")
            .addConverterFactory(NullableBodyConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient.Builder().addInterceptor(LocalServerInterceptor()).build()).build()
            .create(PlacesApi.UploadImageApi::class.java)
        val tracker = object : AnalyticsTracker { override fun track(trackingEvent: TrackingEvent) {} }
        viewModel = UploadImageViewModel(ImageUploadRepository(api, LoginResponseHandler(Gson(), tracker), TokenStorage(prefs, app), app), tracker)
    }

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun aPictureIsUploadedAndDeletedAndOnlyFilesOver10MbAreRefused() {
        assertTrue(viewModel.updateFileInfo("scan.pdf", 11L * 1024 * 1024))
        assertFalse(viewModel.updateFileInfo("scan.pdf", 10L * 1024 * 1024 + 512 * 1024))

        val part = MultipartBody.Part.createFormData("file", "invoice.jpg", ByteArray(16).toRequestBody("image/*".toMediaType()))
        viewModel.uploadImage(part, "insurance_id".toRequestBody("text/plain".toMediaType()))
        shadowOf(Looper.getMainLooper()).idle()
        val uploaded = viewModel.uploadResult.value!!.value!!
        assertTrue(uploaded.file.endsWith("/${uploaded.id}.jpg"))

        viewModel.imageId = uploaded.id
        viewModel.deleteImage()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(uploaded.id.toInt(), viewModel.deleteResult.value!!.value!!.id)
    }
}
