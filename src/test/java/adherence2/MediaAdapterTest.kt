/*
 * Checks that MediaAdapter.submitMedia, given one article after two, leaves only that article's
 * row. Each MediaItem is an "article" whose second argument is what ArticleItemBinding's
 * articleTitle shows. layOut runs the list's measure, layout and main-looper work between the two
 * submissions.
 */
package adherence2

import adapter.layOut
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ArticleItemBinding
import com.jalnonix.main.data.remote.response.AdherenceResponse.RefillItems.Media.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The e-prescriptions screen's media list (articles and videos). */
@RunWith(RobolectricTestRunner::class)
class MediaAdapterTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aShorterListShowsOnlyItsRows() {
        val adapter = MediaAdapter()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // The two items differ only in their second argument, so the asserted title tells which
        // item's row survived the shorter submission.
        val articles = listOf("Diabetes", "Heart").map { MediaItem("article", it, "Title", "Text", null, "url", null) }
        adapter.submitMedia(articles)
        layOut(list)

        adapter.submitMedia(articles.take(1))
        repeat(2) { layOut(list) }
        assertEquals(listOf("Diabetes"), (0 until list.childCount).map { ArticleItemBinding.bind(list.getChildAt(it)).articleTitle.text.toString() })
    }
}
