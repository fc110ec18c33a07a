/*
 * Action that calls navigateToDeliveryMethodOf on the fragment it holds each time it is invoked.
 */
package app.delivery

private class NavigateToDeliveryMethodAction(private val fragment: HomeFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.navigateToDeliveryMethodOf()
    }
}
