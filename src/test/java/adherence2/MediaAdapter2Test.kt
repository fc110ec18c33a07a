/*
 * Checks that MediaAdapter2 drops rows when a shorter list replaces a longer one. Three
 * RewardsData steps are laid out, then a single step replaces them, and the rows are read back
 * through RewardsItemBinding's rewardsText.
 */
package adherence2

import adapter.layOut
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RewardsItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The adherence screen's list of steps to the next level. */
@RunWith(RobolectricTestRunner::class)
class MediaAdapter2Test {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aShorterListShowsOnlyItsRows() {
        val adapter = MediaAdapter2()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        adapter.replaceItems(listOf("Step 1", "Step 2", "Step 3").map { RewardsData(null, it) })
        layOut(list)

        adapter.replaceItems(listOf(RewardsData(null, "Step 1")))
        // Two passes let the list settle after the replacement before its children are counted.
        // Only one child showing "Step 1" passes, so a row left over from the longer list fails
        // the test.
        repeat(2) { layOut(list) }
        assertEquals(listOf("Step 1"), (0 until list.childCount).map { RewardsItemBinding.bind(list.getChildAt(it)).rewardsText.text.toString() })
    }
}
