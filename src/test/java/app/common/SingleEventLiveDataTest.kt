/*
 * Checks that SingleEventLiveData hands each value to only one of its observers. Two observers on
 * one resumed owner receive two values, and together they must show exactly two deliveries, one of
 * each value.
 */
package app.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleEventLiveDataTest {

    /**
     * The owner is held in RESUMED, so both observers are active and setValue delivers at once.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun eachValueReachesOneObserverOnce() {
        val event = SingleEventLiveData<String>()
        val owner = Owner()
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        event.observe(owner) { first.add(it) }
        event.observe(owner) { second.add(it) }

        event.setValue("open")
        event.setValue("close")

        // A total of 2 across both lists means no value was delivered twice; which observer got
        // which value is left open.
        assertEquals(2, first.size + second.size)
        assertEquals(setOf("open", "close"), (first + second).toSet())
    }
}
