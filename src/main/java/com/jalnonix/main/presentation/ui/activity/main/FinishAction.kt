/*
 * Callable that closes the given MainActivity when invoked.
 */
package com.jalnonix.main.presentation.ui.activity.main

class FinishAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
