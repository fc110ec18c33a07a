/*
 * Pairs an AlgoliaHit.Hit with a mutable isSend flag that starts as false.
 */
package adapter

import com.jalnonix.main.data.model.AlgoliaHit

data class ViewItem(
    val items: AlgoliaHit.Hit,
    var isSend: Boolean = false
)
