/*
 * Robolectric tests of how SearchAdapter reports list changes to observers. After a replacing
 * submitItems, an observing RowsSeen must count only the new rows. An appending submitItems must
 * report a single insertion after the existing rows. Each adapter is built with a PrefsStore over
 * a "search" shared preferences file and a second argument of 2. Hits are made by parsing JSON
 * that holds only sku and name.
 */
package app.search

import adapter.RowsSeen
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PrefsStore
import com.google.gson.Gson
import com.jalnonix.main.data.model.AlgoliaHit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The search results' adapter, as a list watching it sees its rows. */
@RunWith(RobolectricTestRunner::class)
class SearchAdapterTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aReplacingListIsSeenWithOnlyItsRows() {
        val adapter = SearchAdapter(PrefsStore(context, context.getSharedPreferences("search", 0), Gson()), 2)
        val seen = RowsSeen(adapter)
        adapter.submitItems(listOf(hit("1001"), hit("1002")), replace = true)

        // A new search replaces the two results with one.
        adapter.submitItems(listOf(hit("1003")), replace = true)
        // Two rows replaced by one must end at a count of one, so any row still counted from the
        // first list fails the check.
        assertEquals(1, seen.count)
    }

    @Test
    fun aNextPageOfHitsIsInsertedAfterTheLastOnes() {
        val adapter = SearchAdapter(PrefsStore(context, context.getSharedPreferences("search", 0), Gson()), 2)
        adapter.submitItems(listOf(hit("1001"), hit("1002")), replace = true)
        val inserted = mutableListOf<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })

        // The next page's two hits follow the first page's two.
        adapter.submitItems(listOf(hit("1003"), hit("1004")), replace = false)
        // Start 2 and count 2: the two new hits take positions 2 and 3, after the first page's 0
        // and 1, and are reported as one range.
        assertEquals(listOf(2 to 2), inserted)
    }

    private fun hit(sku: String) = Gson().fromJson("""{"sku":"$sku","name":"Product $sku"}""", AlgoliaHit.Hit::class.java)
}
