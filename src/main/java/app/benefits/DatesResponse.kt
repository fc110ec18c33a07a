/*
 * Holds one JSON date entry with its day label and the list of time slots offered on it, comparing
 * by all three values.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

class DatesResponse(@SerializedName("time_slots") val timeSlots: @JvmSuppressWildcards List<TimeSlot>,
                    @SerializedName("date") val date: String,
                    @SerializedName("day") val day: String
) {
    override fun toString(): String {
        return "Dates(timeSlots=$timeSlots, date=$date, day=$day)"
    }

    /**
     * The list hash depends on each TimeSlot's hashCode and on their order.
     */
    override fun hashCode(): Int {
        var result = timeSlots.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + day.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as DatesResponse

        // List equality checks element by element with TimeSlot.equals, in order.
        if (timeSlots != other.timeSlots) return false
        if (date != other.date) return false
        if (day != other.day) return false

        return true
    }
}
