package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowLooper

/** One measure and layout pass of a list, 1080 wide and tall enough for every row, then the main looper's work. */
fun layOut(list: RecyclerView) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 20000)
    ShadowLooper.idleMainLooper()
}

/** The row count that a list watching [adapter] learns from the adapter's notifications. */
class RowsSeen(private val adapter: RecyclerView.Adapter<*>) : RecyclerView.AdapterDataObserver() {
    var count = 0

    init { adapter.registerAdapterDataObserver(this) }

    override fun onChanged() { count = adapter.itemCount }
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { count += itemCount }
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { count -= itemCount }
}
