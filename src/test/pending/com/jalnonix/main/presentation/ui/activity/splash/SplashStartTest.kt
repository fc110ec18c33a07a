package com.jalnonix.main.presentation.ui.activity.splash

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.common.LocaleHelper
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    @Test
    fun guestWithChosenLanguageStartsOnMain() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        LocaleHelper.setLanguage(app, "en")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
