/*
 * Callable that reruns the activity's app launch fetch when invoked.
 */
package com.jalnonix.main.presentation.ui.activity.main

class RestartAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.fetchAppLaunch()
    }
}
