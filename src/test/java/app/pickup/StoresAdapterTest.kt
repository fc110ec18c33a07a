/*
 * Creates and binds store rows from the pickup stores adapter by hand and checks selection, clicks
 * and the partial-availability indicator. The adapter is selectable and reports each click to
 * storesClick with the store and whether the tap was on the partial control, and the test collects
 * these in clicks. The selected row lives in PickupSelection.selectedPosition, outside the
 * adapter, so a test resets it before relying on it.
 */
package app.pickup

import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import app.binding.PickupStoresItemBinding
import com.jalnonix.main.data.model.Stores
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoresAdapterTest {

    /**
     * Availability defaults to full, and every other field is fixed apart from the id and the
     * names built from it.
     */
    private fun store(id: Int, availability: String = "full") = Stores(
        id, "S$id", "Store $id", 24.7, 46.7, "1.0 km", "Olaya", "Riyadh", availability, "Olaya", "08:00 - 24:00",
        is_ez_pill = false
    )

    private val clicks = mutableListOf<Pair<Int, Boolean>>()
    private val adapter = StoresAdapter(selectable = true).apply {
        storesClick = { store, partial -> clicks += store.id to partial }
        // Row 0 holds store 0, row 1 the partial store 7 and row 2 store 8.
        addItems(listOf(store(0), store(7, "partial"), store(8)))
    }
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    /**
     * Each call inflates a new holder and binds it to the given position.
     */
    private fun row(position: Int) = adapter.onCreateViewHolder(parent, 0).also { adapter.bindViewHolder(it, position) }

    @Test
    fun selectingAStoreRemembersItsRowAndReportsIt() {
        // This is reset first, since the selection outlives a single adapter or test.
        PickupSelection.selectedPosition = -1
        val holder = row(2)
        PickupStoresItemBinding.bind(holder.itemView).pickupStoresSelectStore.performClick()
        assertEquals(2, PickupSelection.selectedPosition)
        // The report carries store id 8 with partial false, which is the row's store rather than
        // its position.
        assertEquals(listOf(8 to false), clicks)
    }

    @Test
    fun aPlaceholderRowCannotBePickedAndAPartialStoreShowsItsIndicator() {
        val placeholder = row(0)
        // Row 0, holding store id 0, acts as a placeholder: it is not clickable, and its select
        // control is invisible but still takes up space.
        assertFalse(placeholder.itemView.isClickable)
        assertEquals(View.INVISIBLE, PickupStoresItemBinding.bind(placeholder.itemView).pickupStoresSelectStore.visibility)

        val partial = PickupStoresItemBinding.bind(row(1).itemView)
        assertEquals(View.VISIBLE, partial.pickupStoresPartiallyAvailableStores.visibility)
        // A partial store shows its own indicator in place of the full-availability one.
        assertEquals(View.GONE, partial.pickupStoresAvailableIndicator.visibility)
        partial.pickupStoresPartiallyAvailableStores.performClick()
        assertEquals(listOf(7 to true), clicks)
    }
}
