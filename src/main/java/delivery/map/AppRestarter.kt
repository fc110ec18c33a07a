/*
 * Relaunches the app from its launch activity in a fresh task, then ends the current process with
 * exit status 0.
 */
package delivery.map

import android.content.Intent

internal class AppRestarter(private val fragment: DeliveryMapFragment) : () -> Unit {
    override fun invoke() {
        val intent = fragment.requireActivity().packageManager.getLaunchIntentForPackage(
            fragment.requireActivity().packageName
        )
        val restartIntent = Intent.makeRestartActivityTask(intent?.component)
        fragment.requireActivity().startActivity(restartIntent)
        // Runs after startActivity, so the restart is requested before the process ends.
        Runtime.getRuntime().exit(0)
    }
}
