/*
 * Reverse-geocodes the stored Huawei map position through the fragment when run.
 */
package app.erx.map

import com.huawei.hms.maps.model.LatLng

private class MoveCameraCoroutine(
    private val fragment: NewErxMapFragment,
    private val latLng: LatLng
) {
    fun run() {
        fragment.reverseGeocodeHuawei(latLng)
    }
}
