/*
 * Relays any posted object to lifecycle-bound listeners through one shared SingleEventLiveData, so
 * every caller of listen observes the same single stream.
 */
package com.jalnonix.main.data.bus

import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import app.common.SingleEventLiveData

@Keep
object LiveBus {

    private val liveEvent = SingleEventLiveData<Any>()
    fun listen(owner: LifecycleOwner, callbacks: (Any) -> Unit) {
        liveEvent.observe(owner) { callbacks(it) }
    }

    fun post(event: Any) {
        liveEvent.postValue(event)
    }
}
