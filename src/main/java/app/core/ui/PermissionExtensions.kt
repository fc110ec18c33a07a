/*
 * Helpers for permission flows: opening this app's system details page, a snackbar whose action
 * button goes there, and a vararg wrapper around RxPermissions.request that emits whether the
 * requested permissions were granted.
 */
package app.core.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.jalnonix.main.BuildConfig
import com.jalnonix.main.R
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
fun Context.openAppSettings() {
    startActivity(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${BuildConfig.APPLICATION_ID}")
        )
    )
}

// Glue function to show snackbar with goto settings button
fun View.showPermissionSnackbar(context: Context){
    Snackbar.make(this,context.getString(R.string.perm_request_try_again), Snackbar.LENGTH_LONG)
        .setAction(context.getString(R.string.perm_settings)) { it.context.openAppSettings() }
        .show()
}

fun RxPermissions.requestPermissions(vararg permission: String): Observable<Boolean> = request(*permission)
