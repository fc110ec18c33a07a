/*
 * Starts the local server before each test and stops it after, then launches the splash activity
 * under Robolectric to check that the integrity check's refusal dialog keeps a guest who has
 * already picked a language from leaving the splash screen.
 */
package com.jalnonix.main.presentation.ui.activity.splash

import app.common.LocaleHelper
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.LocalServer

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {

    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = LocalServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    // The integrity check stays in force: here it refuses, so a guest with a chosen language is
    // stopped on the splash screen instead of starting on main.
    @Test
    fun guestWithChosenLanguageIsStoppedByTheIntegrityCheck() {
        val app = RuntimeEnvironment.getApplication()
        // Sets the language before the activity is built, so the guest already counts as one with
        // a chosen language when the splash starts.
        LocaleHelper.setLanguage(app, "en")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Runs the main looper's pending work so the check's dialog has been shown before it is
        // read.
        ShadowLooper.idleMainLooper()
        // The latest dialog's message view is found by the material dialogs library's text id; the
        // started-activity check below drains nextStartedActivity until it yields null, so every
        // intent the splash sent is tested, not just the first.
        val message = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(com.afollestad.materialdialogs.R.id.md_text_message)
        assertTrue(message.text.startsWith("The device is rooted"))
        // Only the notification permission is asked; no screen of the app is started.
        assertTrue(generateSequence { shadowOf(splash).nextStartedActivity }.none { it.component?.packageName == app.packageName })
    }
}
