/*
 * Callable that brings MainActivity to the front, clearing activities above it, and then opens the
 * phone dialer.
 */
package com.jalnonix.main.presentation.ui.activity.main

import app.common.BrowserHelper
import app.core.ui.startActivityClearTop

class OpenSupportAction(
    private val activity: MainActivity,
    private val isUae: Boolean
) : () -> Unit {
    override fun invoke() {
        activity.startActivityClearTop(MainActivity::class.java)

        // The number dialled depends only on the isUae flag passed in.
        BrowserHelper.openDialer(
            activity,
            if (isUae) "900000001" else "80000002"
        )
    }
}
