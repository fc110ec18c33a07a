/*
 * Pairs a message with a list of MeasurementHistory entries.
 */
package app.benefits

import com.jalnonix.main.data.remote.response.MeasurementHistory

data class WazenMeasurement(
    val message: String,
    val data: List<MeasurementHistory>
)
