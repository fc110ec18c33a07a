/*
 * Action that holds a HomeFragment and calls its navigateToDeliveryMethodOf whenever it is
 * invoked.
 */
package app.delivery

private class NavigateToDeliveryMethodNestedAction(private val fragment: HomeFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.navigateToDeliveryMethodOf()
    }
}
