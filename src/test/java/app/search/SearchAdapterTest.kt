package app.search

import adapter.RowsSeen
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
        assertEquals(1, seen.count)
    }

    private fun hit(sku: String) = Gson().fromJson("""{"sku":"$sku","name":"Product $sku"}""", AlgoliaHit.Hit::class.java)
}
