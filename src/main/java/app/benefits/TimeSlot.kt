/*
 * Holds one bookable time slot from JSON, with start and end times kept as strings, and compares
 * by all four fields.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * startsAt and endsAt stay as raw strings, so no time parsing or range check happens here.
 */
class TimeSlot(@SerializedName("id") val id: Int,
               @SerializedName("ends_at") val endsAt: String,
               @SerializedName("starts_at") val startsAt: String,
               @SerializedName("name") val name: String
) {
    override fun toString(): String {
        return "TimeSlot(id=$id, endsAt=$endsAt, startsAt=$startsAt, name=$name)"
    }

    /**
     * Starts from the Int id itself and folds the three strings with 31; for id 2, the first step
     * gives 31 * 2 + endsAt hash.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + endsAt.hashCode()
        result = 31 * result + startsAt.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    /**
     * Equality matches hashCode field for field, which DatesResponse relies on when it compares
     * slot lists.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as TimeSlot

        if (id != other.id) return false
        if (endsAt != other.endsAt) return false
        if (startsAt != other.startsAt) return false
        if (name != other.name) return false

        return true
    }
}
