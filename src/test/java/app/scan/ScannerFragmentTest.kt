/*
 * Checks that a barcode handed to ScannerFragment opens the matching product page in a
 * WebViewFragment. Instead of a camera, picture renders the code as a CODE_128 image and decodes
 * it with ZXing, giving the same Result type the scanner receives. The test adds the scanner and
 * waits until it is resumed. It then passes the result to handleResult and waits for the web page
 * to be added.
 */
package app.scan

import app.prefs.PrefsStore
import app.webview.WebViewFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.MultiFormatWriter
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import orders.SignedInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScannerFragmentTest {

    private val session = SignedInMember()
    private val graph = session.graph

    @Before
    fun signIn() {
        // Runs the token check on an empty id token before each test; the empty callback ignores
        // its outcome.
        graph.get(PrefsStore::class.java).verifyToken("") {}
    }

    @After
    fun tearDown() = session.stop()

    private fun until(done: () -> Boolean) = session.until(done)

    /** The code as the camera picture of a printed label decodes. */
    private fun picture(code: String): Result {
        val matrix = MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, 600, 200)
        // Row-major order: index i is column i % width and row i / width, so in a 600-wide matrix
        // index 601 is column 1 of row 1. Set modules become opaque black and the rest opaque
        // white.
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
        }
        // The rendered pixels are decoded the same way a picture would be, so the Result carries
        // the reader's own text and format.
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(matrix.width, matrix.height, pixels))))
    }

    @Test
    fun aScannedBarcodeOpensItsProductPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val scanner = ScannerFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(R.id.fullFragmentContainer, scanner).addToBackStack(null).commit()
        // The commit is asynchronous; the test waits for the scanner to be resumed before feeding
        // it a result.
        until { scanner.isResumed }
        scanner.handleResult(picture("6281000010017"))
        until { activity.supportFragmentManager.fragments.any { it is WebViewFragment } }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        // The product page's address travels in the fragment's webUrl argument.
        assertEquals("https://www.shop.example/en/1001.html", page.requireArguments().getString("webUrl"))
    }
}
