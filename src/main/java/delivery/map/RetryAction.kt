/*
 * Each run simply repeats the fragment's location access request.
 */
package delivery.map

internal class RetryAction(private val fragment: DeliveryMapFragment) : () -> Unit {
    override fun invoke() {
        fragment.requestLocationAccess()
    }
}
