/*
 * Callable that logs the user out through the activity's user manager with default arguments.
 */
package com.jalnonix.main.presentation.ui.activity.main

class ShowDialogAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.userManager.logout()
    }
}
