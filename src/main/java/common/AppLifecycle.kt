/*
 * Counts started activities to tell whether the app is in the foreground; only the start and stop
 * callbacks change the count, and one shared instance serves the whole process.
 */
package common

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Whether one of the app's activities is started. The Application registers it at start.
 */
class AppLifecycle private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Goes up on each start and down on each stop; isForeground is true while it is above zero.
     */
    private var startedActivities = 0

    fun isForeground(): Boolean = startedActivities > 0

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
    }

    override fun onActivityStopped(activity: Activity) {
        // Guarded so a stop without a matching start, such as one before registration, can't push
        // the count below zero.
        if (startedActivities > 0) startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val instance = AppLifecycle()

        fun get(): AppLifecycle = instance
    }
}
