/*
 * Extensions on BaseBindingActivity for getting ViewModels, hiding the soft keyboard, putting
 * fragments into a container, emptying the fragment back stack and starting activities with
 * optional extras. Each call works only on the receiving activity's fragment manager, window or
 * context and keeps no state of its own.
 */
package app.core.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseBindingActivity
import com.jalnonix.main.R

/**
 * UI / Android-view-only extensions. Everything below needs an Activity, View,
 * or other Android UI surface to do its job.
 */

fun <T : ViewModel> BaseBindingActivity<*>.getViewModel(
    modelClass: Class<T>,
    factory: ViewModelProvider.Factory? = null
): T = if (factory != null)
    ViewModelProvider(this, factory)[modelClass]
else
    ViewModelProvider(this)[modelClass]

fun BaseBindingActivity<*>.hideKeyboard() {
    // Does nothing when no view has focus, since the window token is taken from the focused view.
    currentFocus?.let { view ->
        (getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun BaseBindingActivity<*>.replaceFragment(
    fragment: Fragment,
    @IdRes containerId: Int,
    replace: Boolean,
    animate: Boolean = false,
    addToBackStack: Boolean = false,
    tag: String = ""
) {
    val fragmentManager = supportFragmentManager
    val fragmentTransaction = fragmentManager.beginTransaction()
    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
    // The fade transition always applies; the slide-up animations are added only when animate is
    // true.
    if (animate) fragmentTransaction.setCustomAnimations(
        R.anim.slide_in_up, R.anim.slide_out_up
    )
    try {
        if (replace) {
            fragmentTransaction.replace(containerId, fragment, tag).commit()
            if (addToBackStack) fragmentTransaction.addToBackStack(null)
        } else {
            // This branch always adds to the back stack whatever addToBackStack says, commits even
            // after state is saved, and runs pending transactions at once so the fragment is
            // attached when the call returns.
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.add(containerId, fragment, tag).commitAllowingStateLoss()
            fragmentManager.executePendingTransactions()
        }
    } catch (exception: Exception) {
        // Exceptions are logged and swallowed, so the caller gets no sign of failure.
        logError(exception)
    }
}



fun BaseBindingActivity<*>.popAllBackStack(){
    if(isDestroyed) return
    val fm = supportFragmentManager
    if(fm.backStackEntryCount > 0)
        for (i in 0..fm.backStackEntryCount) {
            fm.popBackStack()
        }
}


fun BaseBindingActivity<*>.startActivity(cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, cls)
    bundle?.let { intent.putExtras(it) }
    startActivity(intent)
}



fun BaseBindingActivity<*>.startActivityClearTop(cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, cls)
    // NEW_TASK with CLEAR_TASK finishes the activities already in the task and makes the started
    // activity its new root.
    intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
            or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    bundle?.let { intent.putExtras(it) }
    startActivity(intent)
}
