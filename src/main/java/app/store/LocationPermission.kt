/*
 * Extension for any BaseBindingFragment. It requests both location permissions through
 * RxPermissions and runs action only when the result is granted.
 */
package app.store

import android.Manifest
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.requestPermissions
import app.core.ui.showPermissionSnackbar
import app.ui.fragment.BaseBindingFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable

/**
 * Asks for coarse and fine location and runs [action] once both are granted. A refusal offers the
 * app's settings in a snackbar; an error of the request is only logged.
 */
fun BaseBindingFragment<*>.runWithRxPermission(
    rxPermissions: RxPermissions,
    disposables: CompositeDisposable,
    action: () -> Unit
) {
    // The subscription joins disposables, so clearing that container cancels a pending request.
    // view is null once the view is gone, and then no snackbar shows.
    rxPermissions.requestPermissions(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    ).subscribe({ granted ->
        if (granted) action() else view?.showPermissionSnackbar(requireContext())
    }, { logError(it) }).addTo(disposables)
}
