/*
 * Checks the device's location settings through the HMS settings client and starts fused location
 * updates on the main looper. Clients, request and callback live in shared fields, so each call
 * replaces the previous values. requestLocationSettings must run first, because it is the only
 * place settingsClient is assigned, and prepareLocationUpdates does nothing while that field is
 * null.
 */
package app.core.ui

import android.app.Activity
import android.content.IntentSender
import android.os.Looper
import com.huawei.hms.common.ApiException
import com.huawei.hms.common.ResolvableApiException
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.location.LocationSettingsStates
import com.huawei.hms.location.SettingsClient
import timber.log.Timber

object LocationHelper {

    private var locationClient: FusedLocationProviderClient? = null
    private var locationCallback: LocationCallback? = null
    private var locationRequest: LocationRequest? = null
    private var settingsClient: SettingsClient? = null

    fun requestLocationSettings(
            requireActivity: Activity,
            successAction: () -> Unit,
            failAction: () -> Unit
    ) {
        // Kept in the shared field so a later prepareLocationUpdates call can reuse this client.
        settingsClient = LocationServices.getSettingsClient(requireActivity)
        val builder = LocationSettingsRequest.Builder()
        // A default LocationRequest is built here and stored in the field, replacing any earlier
        // one.
        locationRequest = LocationRequest()
        builder.addLocationRequest(locationRequest)

        val locationSettingsRequest = builder.build()
        settingsClient?.let { service ->
            service.checkLocationSettings(locationSettingsRequest)
                ?.addOnSuccessListener { locationSettingsResponse ->
                    val locationSettingsStates: LocationSettingsStates =
                            locationSettingsResponse.locationSettingsStates
                    Timber.i(
                            "checkLocationSetting onComplete:" + "isLocationUsable="
                                    + locationSettingsStates.isLocationUsable + ",\n"
                                    + "isHMSLocationUsable=" + locationSettingsStates.isHMSLocationUsable
                    )
                    // Runs only after the check succeeds; the logged states do not affect which
                    // lambda is invoked.
                    successAction.invoke()
                }
                ?.addOnFailureListener { e ->
                    failAction.invoke()
                    Timber.i("checkLocationSetting onFailure:" + e.message)
                }
        }
    }

    fun prepareLocationUpdates(
            requireActivity: Activity
    ) {
        val builder = LocationSettingsRequest.Builder()
        // Rebuilds the request, so updates use a fresh default LocationRequest rather than the one
        // checked earlier.
        locationRequest = LocationRequest()
        builder.addLocationRequest(locationRequest)
        val locationSettingsRequest = builder.build()

        locationClient = LocationServices.getFusedLocationProviderClient(requireActivity)
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
            }
        }

        // If requestLocationSettings has not run, settingsClient is null and both the check and
        // the update request are skipped.
        settingsClient?.let { service ->
            service.checkLocationSettings(locationSettingsRequest)
                ?.addOnSuccessListener { locationSettingsResponse ->
                    locationClient?.apply {
                        // Callbacks are delivered on the main looper, using the request and
                        // callback just stored in the fields.
                        requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())?.apply {
                            addOnSuccessListener { }
                        }
                    }
                }
                ?.addOnFailureListener { e ->
                    val apiException = e as ApiException
                    // Resolution is attempted only for status code 6; any other failure status is
                    // ignored.
                    if (6 == apiException.statusCode) {
                        try {
                            val resolvableApiException = e as ResolvableApiException
                            // Asks the given activity to show the resolution prompt, using request
                            // code 0.
                            resolvableApiException.startResolutionForResult(requireActivity, 0)
                        } catch (e1: IntentSender.SendIntentException) {
                        }
                    }
                }
        }

    }
}
