package delivery.map

import app.common.CameraSupport

internal class LocationPermissionAction(private val fragment: DeliveryMapFragment) :
    () -> Unit {
    override fun invoke() {
        // Goes straight to onLocationAvailable when CameraSupport.isAvailable passes; otherwise
        // asks for location access.
        if (CameraSupport.isAvailable(fragment.requireActivity())) {
            fragment.onLocationAvailable()
        } else {
            fragment.requestLocationAccess()
        }
    }
}
