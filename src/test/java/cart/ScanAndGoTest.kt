/*
 * Robolectric tests of the Scan & go cart in MainActivity for a signed-in member. They cover
 * choosing a store by code, adding products by typing their barcodes, reviewing and editing the
 * cart, and handing it to the web checkout page. Before each test, signIn stores a customer token
 * issued by the stub server for 3600 seconds, calls verifyToken with an empty string and grants
 * the camera permission. shown waits until a fragment of the given type is resumed with a view and
 * returns it, so each step drives the screen the step before opened. Results are checked in the
 * views, the stub server's cart and ScannedProductsStore.
 */
package cart

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.cart.ScanFragment
import app.more.MoreFragment
import app.network.headers.TokenStorage
import app.pharmacy.scanner.PharmacyScannerFragment
import app.prefs.PrefsStore
import app.products.ScannedProductsStore
import app.ui.scanner.StoreScannerFragment
import app.webview.WebViewFragment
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ScanCartRoutes
import stubs.server.ServerState.TokenKind

@RunWith(RobolectricTestRunner::class)
class ScanAndGoTest {

    private val session = SignedInMember()
    private val server = session.server
    /**
     * The member is looked up in the stub server's state. The !! makes construction fail if that
     * card is not seeded.
     */
    private val member = server.state.findUser("9000000001")!!
    private val graph = session.graph

    @Before
    fun signIn() {
        graph.get(TokenStorage::class.java).setMagentoToken(server.state.issue(TokenKind.CUSTOMER, member, 3600))
        graph.get(PrefsStore::class.java).verifyToken("") {}
        // With the camera permission granted, the scanner screens open without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun tearDown() = session.stop()

    private fun until(done: () -> Boolean) = session.until(done)

    /**
     * Returns the first resumed fragment of type T. Because T is reified, the is-check and
     * filterIsInstance can work on the type argument.
     */
    private inline fun <reified T : Fragment> MainActivity.shown(): T {
        until { supportFragmentManager.fragments.any { it is T && it.isResumed && it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<T>().first { it.isResumed }
    }

    /** Types [code] into the "type the code" dialog that is open and adds it. */
    private fun typeCode(code: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.scannedCodeEditText)!!.setText(code)
        dialog.findViewById<View>(R.id.scanGoAddCodeManualButton)!!.performClick()
    }

    /**
     * Opens the manual-entry dialog and types the code. It then waits until the cart counter shows
     * count, the total number of units expected after this addition.
     */
    private fun ScanFragment.addByHand(code: String, count: String) {
        binding.scanBarcodeManually.root.performClick()
        typeCode(code)
        until { binding.appBarScanner.cartCounterTextView.text.toString() == count }
    }

    @Test
    fun aStoreCodeAndTypedProductCodesFillTheCartThatGoesToTheShop() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<ViewGroup>(R.id.mainBottomNavigationView).getChildAt(3).performClick()
        // The Scan & go row: 7 in the tourist programme's list, 10 in the full one.
        activity.shown<MoreFragment>().onRecyclerItemClicked(null, if (graph.get(PrefsStore::class.java).isTouristProgram()) 7 else 10)
        activity.shown<StoreScannerFragment>().binding.scanNextButton.performClick()

        // The store code 100 is typed into the pharmacy scanner's manual entry, and the store's
        // cart screen follows.
        activity.shown<PharmacyScannerFragment>().binding.manualScan.root.performClick()
        typeCode("100")
        activity.shown<ScanCartFragment>().binding.continueToScanProducts.performClick()

        val scan = activity.shown<ScanFragment>()
        // Adding the first code twice and the second once gives counts of 1, 2 and 3, because the
        // counter totals units.
        scan.addByHand("6281000010017", "1")
        scan.addByHand("6281000010024", "2")
        scan.addByHand("6281000010017", "3")
        scan.binding.totalScannedItem.performClick()

        val cart = activity.shown<ScanCartFragment>()
        assertEquals("Olaya Pharmacy, Riyadh", cart.binding.tvStoreAddress.text.toString())
        // The review count must equal the scan_quantity_products string formatted with "3".
        assertEquals(activity.getString(R.string.scan_quantity_products, "3"), cart.binding.productsReviewCount.text.toString())
        // One unit of the paracetamol (9.50 twice, vitamin C 27.00) is taken out again.
        val rows = cart.binding.cartProductsRecycler
        // The recycler is measured and laid out at 1080 by 1920 so that position 0 has a view
        // holder to click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        (rows.findViewHolderForAdapterPosition(0) as RecyclerView.ViewHolder).itemView
            .findViewById<View>(R.id.productReviewMinusProduct).performClick()
        assertEquals(activity.getString(R.string.scan_quantity_products, "2"), cart.binding.productsReviewCount.text.toString())
        // After the removal, the total ends in 36.50, which is 9.50 plus 27.00 for one of each
        // product.
        assertEquals(true, cart.binding.productsReviewTotalPrice.text.toString().endsWith("36.50"))

        cart.binding.continueShoppingBTN.performClick()
        val page = activity.shown<WebViewFragment>()
        assertEquals("https://www.pharmacy.example/en/checkout/cart/?store=100", page.requireArguments().getString("webUrl"))
        // The stub server's cart for this member must hold one of each product id, matching the
        // edited review.
        assertEquals(mapOf("1001" to 1, "1002" to 1), ScanCartRoutes.carts(server.state)[member.cardNumber]!!.quantities)
    }

    @Test
    fun aStoreCodeGivenToTheStoreScreenOpensItsCart() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Added as More's Scan & go row adds it, here with a store's code.
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.fullFragmentContainer, StoreScannerFragment.create("200")).addToBackStack(null).commit()
        // The wait for the cart means the store code given at creation was enough to open it.
        val cart = activity.shown<ScanCartFragment>()
        // No StoreScannerFragment may remain once the cart is shown.
        until { activity.supportFragmentManager.fragments.none { it is StoreScannerFragment } }
        // The cart must be the only fragment left in the full-screen container.
        assertEquals(listOf(cart), activity.supportFragmentManager.fragments.filter { it.id == R.id.fullFragmentContainer })
        assertEquals("Marina Pharmacy, Dubai", cart.binding.tvStoreAddress.text.toString())
    }

    @Test
    fun aProductWithoutAPriceInTheUaeMembersCurrencyIsStillScanned() {
        // The seeded products are priced in SAR only; the member shops in Dubai.
        graph.get(PrefsStore::class.java).setUaeUser(true)
        // The store id is saved before the activity is built, and ScanFragment is then added
        // directly.
        graph.get(ScannedProductsStore::class.java).saveStoreId("200")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(R.id.fullFragmentContainer, ScanFragment.newInstance()).addToBackStack(null).commit()
        activity.shown<ScanFragment>().addByHand("6281000010017", "1")
        // Exactly one scanned product must be stored after the single addition.
        assertEquals(1, graph.get(ScannedProductsStore::class.java).getScannedProducts()!!.size)
    }
}
