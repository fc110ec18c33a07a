/*
 * Passes received search hits to the fragment's product list and ignores null or empty results, so
 * the current list stays.
 */
package app.erx.map

import com.jalnonix.main.data.model.AlgoliaHit

private class FirstHitsReceiver(
    private val fragment: NewErxMapFragment
) : (List<AlgoliaHit.Hit>?) -> Unit {
    override fun invoke(hits: List<AlgoliaHit.Hit>?) {
        if (hits != null && hits.isNotEmpty()) {
            fragment.setProductsList(hits)
        }
    }
}
