/*
 * Three stateless device checks that callers use to choose a screen's path. None of them caches a
 * result, so each call reads the current device state and a value can change between calls. The
 * permission check passes if either location permission is granted; fine is tested first and
 * coarse only when fine is denied.
 */
package app.common

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * The device checks that pick a screen's path: Google Play services decide between the Google
 * stack (Google maps, ML Kit and CameraX scanners) and the fallback one (Huawei maps, the ZXing
 * scanner view); location permission and location services decide whether a map can centre on
 * the user.
 */
object CameraSupport {

    /**
     * True when Google Play services are installed and usable on this device.
     */
    fun isGmsAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    /**
     * True when fine or coarse location is granted.
     */
    fun hasLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * True when the device's location services are switched on.
     */
    fun isLocationEnabled(context: Context): Boolean {
        // A missing service, or one that is not a LocationManager, gives false here instead of a
        // crash.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        // The compat call answers the same way on every API level the library supports, so callers
        // need no version check.
        return LocationManagerCompat.isLocationEnabled(manager)
    }
}
