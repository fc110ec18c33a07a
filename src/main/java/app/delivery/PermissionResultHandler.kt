/*
 * Handles a permission result. When it is granted, the full-screen container is replaced with a
 * scanner fragment: ScannerFragment2 if CameraSupport reports GMS available, ScannerFragment
 * otherwise. When it is denied, the fragment's help dialog is shown.
 */
package app.delivery

import app.common.CameraSupport
import app.core.ui.replaceFragment
import app.scan.ScannerFragment
import app.scan.ScannerFragment2
import com.jalnonix.main.R

private class PermissionResultHandler(private val fragment: HomeFragment) : Function1<Boolean, Unit> {

    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            // requireContext throws if the fragment is detached when the result arrives.
            if (CameraSupport.isGmsAvailable(fragment.requireContext()))
                fragment.replaceFragment(
                    ScannerFragment2.newInstance(),
                    containerId = R.id.fullFragmentContainer
                )
            else fragment.replaceFragment(
                ScannerFragment.factory.newInstance(),
                containerId = R.id.fullFragmentContainer
            )
        } else
            fragment.showHelpDialog()
    }
}
