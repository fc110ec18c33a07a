/*
 * If location permission is already granted, it asks the fragment to request location settings;
 * otherwise it starts the fragment's map permission check.
 */
package app.erx.map

import app.common.CameraSupport

private class PermissionCheckLambda(
    private val fragment: NewErxMapFragment
) : () -> Unit {
    override fun invoke() {
        if (CameraSupport.hasLocationPermission(fragment.requireActivity())) {
            fragment.requestLocationSettingsFromPermission()
        } else {
            fragment.checkMapPermission()
        }
    }
}
