/*
 * Callable that logs the user out, calling logout with true and false.
 */
package com.jalnonix.main.presentation.ui.activity.main

class ShowSecondaryDialogAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.userManager.logout(true, false)
    }
}
