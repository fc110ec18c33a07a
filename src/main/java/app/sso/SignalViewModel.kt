package app.sso

import androidx.lifecycle.ViewModel
import app.common.event.SingleLiveEvent

class SignalViewModel : ViewModel() {
    /**
     * Carries Boolean loading states.
     */
    val loading = SingleLiveEvent<Boolean>()
}
