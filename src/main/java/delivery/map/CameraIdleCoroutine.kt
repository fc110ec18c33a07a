/*
 * Pushes the LatLng given at construction into the fragment's updateLocation inside a new
 * coroutine that uses the caller's coroutine context. A null LatLng does nothing.
 */
package delivery.map

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CameraIdleCoroutine(
    private val latLng: LatLng?,
    private val fragment: DeliveryMapFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // invoke returns right after launching and does not wait for updateLocation.
        CoroutineScope(coroutineScope.coroutineContext).launch {
            latLng?.let {
                fragment.updateLocation(latLng)
            }
        }
    }

}
