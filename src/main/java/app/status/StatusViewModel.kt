/*
 * Holds a status message and an enabled flag as single-event LiveData.
 */
package app.status

import androidx.lifecycle.ViewModel
import app.common.SingleEventLiveData

class StatusViewModel: ViewModel() {
    val message = SingleEventLiveData<String?>()
    val enabled = SingleEventLiveData<Boolean?>()
}
