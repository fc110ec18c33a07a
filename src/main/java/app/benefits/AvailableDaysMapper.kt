package app.benefits

import com.jalnonix.main.data.remote.response.AvailableDays
import com.jalnonix.main.data.remote.response.TimeSlots

/**
 * Maps [AvailableDaysResponse] to domain [AvailableDays].
 */
internal fun DatesResponse.toAvailableDays() = AvailableDays(
    date = date,
    day = day,
    time_slots = timeSlots.map { it.toTimeSlots() },
)

/**
 * Maps [TimeSlotResponse] to domain [TimeSlots].
 */
internal fun TimeSlot.toTimeSlots() = TimeSlots(
    id = id,
    endsAt = endsAt,
    time = startsAt,
    name = name,
)
