/*
 * Walks the scan and go path from the More tab to the pharmacy scanner for a signed-in member,
 * then feeds the scanner decoded QR codes instead of camera frames. signIn marks the member
 * verified, grants the camera permission and gives every media source a 300 ms length with no
 * preparation delay. A code for a store that lacks the service must show a dialog, and a known
 * store's code must open its cart with the store's address.
 */
package app.pharmacy.scanner

import android.Manifest
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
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
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import android.view.ViewGroup
import cart.ScanCartFragment
import orders.SignedInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PharmacyScannerFragmentTest {

    private val session = SignedInMember()
    private val graph = session.graph

    @Before
    fun signIn() {
        graph.get(PrefsStore::class.java).verifyToken("") {}
        // The camera permission is granted up front, so the scanner screens open without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
    }

    @After
    fun tearDown() = session.stop()

    private fun until(done: () -> Boolean) = session.until(done)

    /**
     * Waits for a resumed fragment of type T with its view, then returns that resumed instance,
     * since a screen left behind may still be in the fragment manager.
     */
    private inline fun <reified T : Fragment> MainActivity.shown(): T {
        until { supportFragmentManager.fragments.any { it is T && it.isResumed && it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<T>().first { it.isResumed }
    }

    /**
     * Encodes the text as a 300 by 300 QR matrix and paints it black on white into ARGB pixels. It
     * then decodes the pixels back, giving a zxing Result like one from a scan.
     */
    private fun picture(code: String): Result {
        val matrix = MultiFormatWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300)
        // Pixel i sits at column i % width and row i / width, filled row by row.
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

        // handleResult is called directly with the decoded code, so the camera is never used.
        scanner.handleResult(picture("scan_and_go_store_999"))
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.dialog_not_support_store),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialogMgTextView).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        // The main looper's clock advances three seconds, so delayed work after the dismissal has
        // run before the next scan.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        scanner.handleResult(picture("scan_and_go_store_200"))
        // The test waits for the cart screen to be resumed, then checks the address it shows.
        assertEquals("Marina Pharmacy, Dubai", activity.shown<ScanCartFragment>().binding.tvStoreAddress.text.toString())
    }
}
