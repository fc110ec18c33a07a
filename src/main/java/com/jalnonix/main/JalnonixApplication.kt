/*
 * Application that builds the AppComponent2 graph in onCreate, registers two activity lifecycle
 * callbacks and starts the AmMonitor library. Other code reads appComponent, the session ids and
 * the maps session token from here. resetAppState and onMarketChanged both swap in a fresh
 * component, but only resetAppState also replaces the token. applyUaeConfig does nothing but call
 * onMarketChanged.
 */
package com.jalnonix.main

import android.app.Application
import app.di.AppComponent2
import app.di.DaggerAppComponent2
import com.jalnonix.main.presentation.ui.activity.base.ActivityCallbacks
import com.norrovio.lib.AmMonitor
import common.AppLifecycle
import timber.log.Timber
import java.util.UUID

class JalnonixApplication : Application() {

    /**
     * Built in onCreate, and built anew when the market changes, because the HTTP clients read
     * the market when they are built.
     */
    var appComponent: AppComponent2? = null
        private set

    private var appInstanceId: String? = null
    private var fireSessionId: String? = null
    private val sessionCookie: String? = null
    private var introShowing = false

    /**
     * One maps session token per app session, so the autocomplete and place-details calls of a
     * search are billed as one session.
     */
    private var sessionToken = UUID.randomUUID().toString()

    override fun onCreate() {
        super.onCreate()
        // The component is built before the callbacks are registered, so it exists before any
        // activity is created.
        appComponent = buildComponent()
        registerActivityLifecycleCallbacks(ActivityCallbacks())
        registerActivityLifecycleCallbacks(AppLifecycle.get())
        startMonitor()
    }

    private fun buildComponent(): AppComponent2 = DaggerAppComponent2.builder().application(this).build()

    /**
     * Starts the NorroVio monitor's periodic sync; without its settings the app runs on without it.
     */
    private fun startMonitor() {
        try {
            AmMonitor.initLibrary(this)
        } catch (e: Exception) {
            Timber.w(e, "NorroVio monitor not started")
        }
    }

    fun setAppInstanceId(id: String?) {
        appInstanceId = id
    }

    fun setSessionId(id: String?) {
        fireSessionId = id
    }

    fun getFireSessionId(): String? = fireSessionId

    fun getSessionCookie(): String? = sessionCookie

    /**
     * Returns the same token on every call until resetAppState replaces it.
     */
    fun getSessionToken(): String = sessionToken

    fun setIntroShowing(showing: Boolean) {
        introShowing = showing
    }

    /**
     * After a logout or a change of country or language: every app-wide instance is built anew, and
     * a new maps session starts.
     */
    fun resetAppState() {
        sessionToken = UUID.randomUUID().toString()
        appComponent = buildComponent()
    }

    fun onMarketChanged() {
        // The token is kept here, so a market change alone does not start a new maps session.
        appComponent = buildComponent()
    }

    fun applyUaeConfig() {
        onMarketChanged()
    }
}
