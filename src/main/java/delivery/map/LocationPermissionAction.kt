package delivery.map

import app.common.CameraSupport

internal class LocationPermissionAction(private val fragment: DeliveryMapFragment) :
    () -> Unit {
    override fun invoke() {
        // Goes straight to onLocationAvailable when CameraSupport.hasLocationPermission passes; otherwise
        // asks for location access.
        if (CameraSupport.hasLocationPermission(fragment.requireActivity())) {
            fragment.onLocationAvailable()
        } else {
            fragment.requestLocationAccess()
        }
    }
}
