/*
 * As an extension on a CoroutineScope, it launches a coroutine in that scope's context that runs
 * CameraIdleCoroutine for the stored position and fragment.
 */
package app.erx.map

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class CameraIdleOuterCoroutine(
    private val latLng: LatLng?,
    private val fragment: NewErxMapFragment
) {
    fun CoroutineScope.onCameraIdle() {
        CoroutineScope(this.coroutineContext).launch {
            CameraIdleCoroutine(latLng, fragment).run()
        }
    }
}
