package app.status

import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent

/**
 * Both payloads are nullable, so observers must accept a null value.
 */
class StatusViewModel: ViewModel() {
    val message = SingleLiveEvent<String?>()
    val enabled = SingleLiveEvent<Boolean?>()
}
