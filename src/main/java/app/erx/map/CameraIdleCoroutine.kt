/*
 * Reverse-geocodes the given position through the fragment; a null position is skipped.
 */
package app.erx.map

import com.google.android.gms.maps.model.LatLng

internal class CameraIdleCoroutine(
    private val latLng: LatLng?,
    private val fragment: NewErxMapFragment
) {
    fun run() {
        if (latLng != null) {
            fragment.reverseGeocode(latLng)
        }
    }
}
