/*
 * Callable that logs a "Saved Password" event through the activity's home view model.
 */
package com.jalnonix.main.presentation.ui.activity.main

class SavePasswordAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        MainActivity.getHomeViewModelFrom(activity)
            .logEvent("Saved Password")
    }
}
