/*
 * Boolean callback for the result of a permission request. When the permission is granted, it adds
 * a scanner fragment to the activity's full-screen container. When it is denied, it shows a
 * permission snackbar on the fragment's view.
 */
package com.jalnonix.main.presentation.ui.fragment.main.search

import com.jalnonix.main.R
import app.common.CameraSupport
import app.scan.ScannerFragment
import app.scan.ScannerFragment2
import app.core.ui.addFragmentToActivity
import app.core.ui.showPermissionSnackbar

internal class SearchPermissionResultHandler(private val fragment: SearchFragment) : Function1<Boolean, Unit> {
    fun onPermissionResult(isGranted: Boolean) {
        when {
            isGranted -> {
                // If CameraSupport.isGmsAvailable reports true, ScannerFragment2 is added,
                // otherwise ScannerFragment. Both are added with the same two false flags.
                if (CameraSupport.isGmsAvailable(fragment.requireContext())) {
                    fragment.addFragmentToActivity(ScannerFragment2.newInstance(), R.id.fullFragmentContainer, false, false)
                } else {
                    fragment.addFragmentToActivity(ScannerFragment.newInstance(), R.id.fullFragmentContainer, false, false)
                }
            }
            else -> {
                // If the fragment has no view, the ?. skips the whole call, so requireContext is
                // not evaluated either.
                fragment.view?.showPermissionSnackbar(fragment.requireContext())
            }
        }
    }

    override fun invoke(v: Boolean) { onPermissionResult(v) }
}
