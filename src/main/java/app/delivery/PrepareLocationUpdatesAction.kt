/*
 * Invoking it runs LocationHelper's prepareLocationUpdates with the held fragment's activity.
 */
package app.delivery

import app.core.ui.LocationHelper.prepareLocationUpdates

private class PrepareLocationUpdatesAction(private val fragment: HomeFragment) : Function0<Unit> {

    override fun invoke() {
        prepareLocationUpdates(fragment.requireActivity())
    }
}
