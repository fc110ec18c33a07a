/*
 * Wraps the fused location client in RxJava streams. Each subscription registers its own callback
 * on the main looper and emits the last location of every result. The callback is removed when the
 * subscriber disposes. requestLocation builds on observeLocation and cuts the stream after one
 * fix, and that disposal also removes the updates. The location permission must already be
 * granted, since the lint check is suppressed rather than enforced here.
 */
package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import io.reactivex.Observable

/**
 * The device's location from the fused location provider, as Rx streams. Callers hold the location
 * permission before subscribing.
 */
class LocationProvider(context: Context) {

    /**
     * One client serves every subscription; each subscription still registers its own callback, so
     * several streams can run at once.
     */
    private val client = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Every fix the request yields, until the subscriber disposes, which removes the updates.
     */
    @SuppressLint("MissingPermission")
    fun observeLocation(locationRequest: LocationRequest): Observable<Location> =
        Observable.create { emitter ->
            val callback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    // A result without a last location is skipped rather than ending the stream.
                    result.lastLocation?.let { emitter.onNext(it) }
                }
            }
            // Callbacks arrive on the main looper, so subscribers receive fixes on the main thread
            // without an observeOn.
            client.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
                .addOnFailureListener { emitter.tryOnError(it) }
            // Disposing, including the take(1) in requestLocation after its first fix, unregisters
            // this callback so updates stop.
            emitter.setCancellable { client.removeLocationUpdates(callback) }
        }

    /**
     * The first fix of the request only.
     */
    fun requestLocation(locationRequest: LocationRequest): Observable<Location> =
        observeLocation(locationRequest).take(1)
}
