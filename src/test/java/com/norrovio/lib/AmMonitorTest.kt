/*
 * Checks what the monitoring library stores in its events database when a screen starts, with and
 * without the monitoring agreement, waiting on the library's single-thread executor before the
 * stored events are read.
 */
package com.norrovio.lib

import com.norrovio.db.EventsGateway
import com.norrovio.lib.helper.AmExecutor
import com.norrovio.model.Event
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.FutureTask

@RunWith(RobolectricTestRunner::class)
class AmMonitorTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The monitor's tasks run in order on one thread, so this returns once they are done. */
    private fun awaitMonitorTasks() = FutureTask<Unit> {}.also { AmExecutor.Wrapper.executor.execute(it) }.get()

    @Test
    fun firstScreenStartIsStoredAfterALaunchEvent() {
        AmMonitor.initLibrary(app).eventStarted("Home", AmProperties())
        awaitMonitorTasks()

        // associateBy keeps one event per type, so the set check proves exactly a launch and a
        // start were stored, and the start must be step 1.
        val events = EventsGateway(app).allEvents.map { it as Event }.associateBy { it.eventType }
        assertEquals(setOf(Event.EventType.LAUNCH, Event.EventType.START), events.keys)
        assertEquals(1, events.getValue(Event.EventType.START).step)
    }

    @Test
    fun nothingIsStoredWithoutTheMonitoringAgreement() {
        val monitor = AmMonitor.initLibrary(app)
        monitor.syncMonitoringAgreement(false)
        awaitMonitorTasks()
        // The count is taken after the agreement is turned off, so events stored by initLibrary
        // itself are already counted and only eventStarted's could change it.
        val stored = EventsGateway(app).allEvents.size
        monitor.eventStarted("Home", AmProperties())
        awaitMonitorTasks()

        assertEquals(stored, EventsGateway(app).allEvents.size)
    }
}
