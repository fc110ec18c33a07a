/*
 * Like FirstHitsReceiver, it sends non-empty hit lists to the fragment's product list and drops
 * null or empty results.
 */
package app.erx.map

import com.jalnonix.main.data.model.AlgoliaHit

private class SecondHitsReceiver(
    private val fragment: NewErxMapFragment
) : (List<AlgoliaHit.Hit>?) -> Unit {
    override fun invoke(hits: List<AlgoliaHit.Hit>?) {
        if (hits != null && hits.isNotEmpty()) {
            fragment.setProductsList(hits)
        }
    }
}
