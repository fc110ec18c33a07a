/*
 * Context helpers that query system state and read resources. They check whether a task has a
 * given base activity, and whether the active network uses Wi-Fi, cellular or Ethernet. They also
 * resolve colours and drawables through ContextCompat, read ANDROID_ID and show long toasts. The
 * functions share no state.
 */
package app.core.ui

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import timber.log.Timber

/**
 * Checks whether a running task has the given activity class as its base activity.
 * @param activityClass the activity class, ex:
 * MainActivity::class.java
 */
@Suppress("DEPRECATION")
fun Context.isActivityRunning(activityClass: Class<*>): Boolean {
    // getRunningTasks is deprecated and on newer Android versions returns only the caller's own
    // tasks, so in practice this searches this app's task stack.
    val m: MutableList<ActivityManager.RunningTaskInfo> = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getRunningTasks(Int.MAX_VALUE)
    for (runningActivity in m) {
        // example runningActivity.baseActivity.className -> 'com.domain.package.activity.MainActivity'
        if (activityClass.canonicalName.equals(runningActivity.baseActivity?.className, ignoreCase = true)) {
            Timber.d("currentRunningActivityName %s", runningActivity.baseActivity?.className)
            return true
        }
    }
    return false
}

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager =
        this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // No active network, or no capabilities for it, returns false before any transport is checked.
    val networkCapabilities =
        connectivityManager.activeNetwork ?: return false
    val actNw =
        connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false
    // A network whose only transports are others, such as Bluetooth, gives false; having a
    // transport does not prove internet access.
    return when {
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}

fun Context.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(this, color)
/**
 * JvmName keeps this overload from clashing on the JVM with the extension above, which compiles to
 * the same getColorCompat(Context, int) signature.
 */
@JvmName("getColorCompatFor")
fun getColorCompat(context: Context, @ColorRes color: Int) = ContextCompat.getColor(context, color)
fun Context.getDrawableCompat(@DrawableRes id: Int) = ContextCompat.getDrawable(this, id)

@SuppressLint("HardwareIds")
fun Context.getAndroidId(): String = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

/**
 * A null message shows nothing.
 */
fun Context.showToast(message: String?) { message?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() } }
