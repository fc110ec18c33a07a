/*
 * Maps one DatesResponse through toAvailableDays and round-trips the result through an Android
 * Parcel; Robolectric lets Parcel run on the JVM. Each slot keeps its id and takes its third
 * constructor argument as its time.
 */
package app.benefits

import android.os.Parcel
import com.jalnonix.main.data.remote.response.AvailableDays
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AvailableDaysMapperTest {

    @Test
    fun aDayKeepsItsSlotsStartTimesAndSurvivesAParcel() {
        val day = DatesResponse(
            listOf(TimeSlot(7, "12:00", "10:00", "Morning"), TimeSlot(8, "18:00", "16:00", "Evening")),
            "2026-12-15",
            "Tuesday"
        ).toAvailableDays()

        assertEquals(listOf("10:00", "16:00"), day.time_slots.map { it.time })
        assertEquals(listOf(7, 8), day.time_slots.map { it.id })

        // The flag is set before writing, so the parcel has to carry isSelected. A default false
        // would pass unnoticed.
        day.time_slots[1].isSelected = true
        val parcel = Parcel.obtain()
        day.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = AvailableDays.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(day, restored)
        assertEquals(listOf(false, true), restored.time_slots.map { it.isSelected })
    }
}
