/*
 * Action that holds a HomeFragment and calls its selectNearestStoreOf whenever it is invoked.
 */
package app.delivery

private class SelectNearestStoreNestedAction(private val fragment: HomeFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.selectNearestStoreOf()
    }
}
