/*
 * Action that calls selectNearestStoreOf on the held fragment each time it is invoked.
 */
package app.delivery

private class SelectNearestStoreAction(private val fragment: HomeFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.selectNearestStoreOf()
    }
}
