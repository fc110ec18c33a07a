/*
 * Puts an AddressAdapter into a bare RecyclerView, records the entityId of each address it reports
 * as selected, and lays the list out by hand so rows can be read through their bindings. One test
 * checks that a tap picks exactly that row. The other checks that passing an index to
 * submitListAndSelect reports that address with no layout or tap.
 */
package address

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.model.CheckoutAddresses.UserAddressDetails
import app.binding.AddressSelectionItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AddressAdapterTest {

    private val chosen = mutableListOf<String?>()
    /**
     * Each callback appends, so the list shows both how many selections fired and in what order.
     */
    private val adapter = AddressAdapter().apply { onAddressSelected = { chosen += it.entityId } }
    private val list = RecyclerView(RuntimeEnvironment.getApplication()).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = this@AddressAdapterTest.adapter
    }
    private val addresses = listOf(
        UserAddressDetails(entityId = "1", city = "Riyadh", street = "Olaya St"),
        UserAddressDetails(entityId = "2", city = "Jeddah", street = "Tahlia St", addressLabel = "Home")
    )

    private fun layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /**
     * findViewHolderForAdapterPosition only finds rows that are laid out, so layout must run
     * before a row is read.
     */
    private fun row(position: Int) = AddressSelectionItemBinding.bind(list.findViewHolderForAdapterPosition(position)!!.itemView)

    @Test
    fun tappingARowChoosesThatAddressOnly() {
        adapter.submitListAndSelect(addresses, RecyclerView.NO_POSITION)
        layout()
        row(1).root.performClick()
        // The second layout lets the rows show the new choice before their radios are read.
        layout()
        assertEquals(listOf<String?>("2"), chosen)
        assertEquals(listOf(false, true), (0..1).map { row(it).selectedAddressRadio.isChecked })
        // A label-less address hides its title row.
        assertEquals(View.GONE, row(0).addressTitleText.visibility)
    }

    @Test
    fun aNewlyAddedAddressIsChosenWhenTheListComesBack() {
        adapter.submitListAndSelect(addresses, addresses.lastIndex)
        assertEquals(listOf<String?>("2"), chosen)
    }
}
