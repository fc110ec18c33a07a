/*
 * These lifecycle callbacks set each created activity's content view from its @Layout annotation.
 * Activities without the annotation are left alone, and every other lifecycle event does nothing.
 */
package com.jalnonix.main.presentation.ui.activity.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.annotation.Keep

import com.jalnonix.main.presentation.ui.Layout

class ActivityCallbacks : Application.ActivityLifecycleCallbacks {

    // Reads the layout resource declared by the @Layout annotation on the activity class
    @Keep
    private fun getLayoutId(activity: Activity): Int? {
        // Layout is not marked @Inherited, so an annotation on a parent activity class is not
        // found here.
        val layoutAnnotation = activity::class.java.getAnnotation(Layout::class.java)
        return if (layoutAnnotation == null) {
            null
        } else {
            layoutAnnotation.value
        }
    }

    @Keep
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Null means no annotation, so the activity keeps whatever content view it sets itself.
        getLayoutId(activity)?.let { activity.setContentView(it) }
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
