package app.pharmacy.scanner

import android.Manifest
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.di.ComponentGraph
import app.di.DaggerAppComponent2
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import app.more.MoreFragment
import app.ui.scanner.StoreScannerFragment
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
import android.view.ViewGroup
import cart.ScanCartFragment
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.server.LocalServer
import stubs.server.ServerState.TokenKind
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PharmacyScannerFragmentTest {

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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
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

    private inline fun <reified T : Fragment> MainActivity.shown(): T {
        until { supportFragmentManager.fragments.any { it is T && it.isResumed && it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<T>().first { it.isResumed }
    }

    private fun picture(code: String): Result {
        val matrix = MultiFormatWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300)
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
        }
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(matrix.width, matrix.height, pixels))))
    }

    @Test
    fun aStoreWithoutScanAndGoIsRefusedAndAPrintedStoreCodeOpensItsCart() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<ViewGroup>(R.id.mainBottomNavigationView).getChildAt(3).performClick()
        // The Scan & go row: 7 in the tourist programme's list, 10 in the full one.
        activity.shown<MoreFragment>().onRecyclerItemClicked(null, if (graph.get(PrefsStore::class.java).isTouristProgram()) 7 else 10)
        activity.shown<StoreScannerFragment>().binding.scanNextButton.performClick()
        val scanner = activity.shown<PharmacyScannerFragment>()
        scanner.binding.pharmacyScanBTN.performClick()

        scanner.handleResult(picture("scan_and_go_store_999"))
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.dialog_not_support_store),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialogMgTextView).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        scanner.handleResult(picture("scan_and_go_store_200"))
        assertEquals("Marina Pharmacy, Dubai", activity.shown<ScanCartFragment>().binding.tvStoreAddress.text.toString())
    }
}
