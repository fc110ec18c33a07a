/*
 * Maps a cart response field by field into CartDetails, converting items in their original order.
 */
package app.benefits

import com.jalnonix.main.data.model.CartDetails

fun CartResponse.toCartDetails() = CartDetails (
    id,
    isActive,
    isVirtual,
    items_count,
    items_qty,
    items.map { items ->
        CartDetails.Items(
            items.itemId,
            items.sku,
            items.qty,
            items.name,
            items.price
        )
    }
)
