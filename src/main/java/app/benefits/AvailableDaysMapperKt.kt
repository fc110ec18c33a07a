package app.benefits

import com.jalnonix.main.data.remote.response.AvailableDays
import com.jalnonix.main.data.remote.response.TimeSlots

/**
 * Maps [AvailableDaysResponse] to domain [AvailableDays].
 */
internal fun AvailableDaysResponse.toAvailableDays() = AvailableDays(
    date = date,
    day = day,
    timeSlots = timeSlots.map { it.toTimeSlots() },
)

/**
 * Maps [TimeSlotResponse] to domain [TimeSlots].
 */
internal fun TimeSlotResponse.toTimeSlots() = TimeSlots(
    id = id,
    endsAt = endsAt,
    time = startsAt,
    name = name,
)
