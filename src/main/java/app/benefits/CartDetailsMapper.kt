package app.benefits

import com.jalnonix.main.data.model.CartDetails

/**
 * Arguments are matched by position. Reordering parameters of the same type would still compile.
 */
fun CartResponse.toCartDetails() = CartDetails (
    id,
    is_active,
    is_virtual,
    items_count,
    items_qty,
    items.map { items ->
        CartDetails.Items(
            items.item_id,
            items.sku,
            items.qty,
            items.name,
            items.price
        )
    }
)
