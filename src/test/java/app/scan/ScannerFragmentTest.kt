package app.scan

import android.os.Looper
import android.provider.Settings
import app.di.ComponentGraph
import app.di.DaggerAppComponent2
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import app.webview.WebViewFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.MultiFormatWriter
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.R
import com.jalnonix.main.data.model.AccessToken
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.ServerState.TokenKind

@RunWith(RobolectricTestRunner::class)
class ScannerFragmentTest {

    private val server = LocalServer.start()
    private val member = server.state.findUser("9000000001")!!
    private val graph: ComponentGraph =
        ((RuntimeEnvironment.getApplication() as JalnonixApplication).appComponent as DaggerAppComponent2).graph

    @Before
    fun signIn() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        graph.get(TokenStorage::class.java).saveAccessToken(AccessToken(
            "SUCCESS", "", server.state.issue(TokenKind.ID, member, 3600), 3600L, "Bearer",
            server.state.issue(TokenKind.ACCESS, member, 3600), server.state.issue(TokenKind.REFRESH, member, 3600),
            "", "", ""
        ))
        graph.get(PrefsStore::class.java).verifyToken("") {}
    }

    @After
    fun tearDown() = server.stop()

    private fun until(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("Timed out")
    }

    /** The code as the camera picture of a printed label decodes. */
    private fun picture(code: String): Result {
        val matrix = MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, 600, 200)
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
        }
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(matrix.width, matrix.height, pixels))))
    }

    @Test
    fun aScannedBarcodeOpensItsProductPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val scanner = ScannerFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(R.id.fullFragmentContainer, scanner).addToBackStack(null).commit()
        until { scanner.isResumed }
        scanner.handleResult(picture("6281000010017"))
        until { activity.supportFragmentManager.fragments.any { it is WebViewFragment } }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        assertEquals("https://www.shop.example/en/1001.html", page.requireArguments().getString("webUrl"))
    }
}
