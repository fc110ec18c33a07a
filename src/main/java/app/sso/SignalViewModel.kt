/*
 * Holds a single loading flag as SingleEventLiveData for this ViewModel's observers.
 */
package app.sso

import androidx.lifecycle.ViewModel
import app.common.SingleEventLiveData

class SignalViewModel : ViewModel() {
    val loading = SingleEventLiveData<Boolean>()
}
