/*
 * Binds one measurement history row through the adapter by hand, the way a RecyclerView would, and
 * checks the weight, the computed body mass index, the date and the click callback. The listener
 * and items are set first. A view holder is then created under a throwaway parent and bound at
 * position 0.
 */
package app.measurement

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.MeasurementHistory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MeasurementHistoryAdapterTest {

    @Test
    fun aRowShowsWeightBmiAndDayAndATapPassesItsMeasurement() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        // Only the height 175 and the weight 70 feed the index asserted below, and the row shows
        // only the date part of the timestamp.
        val measurement = MeasurementHistory("9000000002", "41", "175", "MALE", "70", "", "", "", "", "", "2026-12-01T08:30:00")
        var tapped: MeasurementHistory? = null
        val adapter = MeasurementHistoryAdapter()
        adapter.setClickListener { tapped = it }
        adapter.addItems(listOf(measurement))

        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        // The click fires after binding, so the listener receives the bound item.
        holder.itemView.performClick()

        assertEquals("Measure weight 70", holder.itemView.findViewById<TextView>(R.id.body_weight_text).text.toString())
        // 70 / 1.75² = 22.857...
        assertEquals("Body weight 22.86", holder.itemView.findViewById<TextView>(R.id.body_weight_percentage_hint).text.toString())
        // The time of day is dropped, and only the part before T is shown.
        assertEquals("2026-12-01", holder.itemView.findViewById<TextView>(R.id.date_text).text.toString())
        assertSame(measurement, tapped)
    }
}
