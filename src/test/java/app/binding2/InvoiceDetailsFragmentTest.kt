/*
 * Starts MainActivity under Robolectric with a signed-in member session and opens
 * InvoiceDetailsFragment for one invoice. It waits until the products list has an adapter, then
 * checks the shown number, the total and the barcode image. The session is stopped after each
 * test.
 */
package app.binding2

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import orders.SignedInMember
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InvoiceDetailsFragmentTest {

    private val member = SignedInMember()

    @After
    fun tearDown() = member.stop()

    @Test
    fun anInvoiceOpensWithItsNumberBarcodeAndProducts() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // As a transactions row opens it: the number without its leading zero.
        val fragment = InvoiceDetailsFragment.newInstance(700101L)
        MainActivity.showFragmentFrom(activity, fragment)
        // A lambda, so that each poll reads the view again. The view is null until the fragment is
        // created, and the adapter is only set once the data has arrived.
        val products = { fragment.view?.findViewById<RecyclerView>(R.id.invoiceDetailsProductsRecycler)?.adapter }
        member.until { products() != null }

        assertEquals(2, products()!!.itemCount)
        val view = fragment.requireView()
        // The number is shown zero-padded: 700101 becomes 0700101.
        assertEquals("0700101", view.findViewById<TextView>(R.id.invoiceNumberTextViewValue).text.toString())
        assertEquals("55.0", view.findViewById<TextView>(R.id.invoiceProductsTotalPrice).text.toString())
        assertNotNull(view.findViewById<ImageView>(R.id.invoiceNumberBarcodeImage).drawable)
    }
}
