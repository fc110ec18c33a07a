/*
 * Converts a cart-line response to PurchaseProduct by position, so the argument order must match
 * its constructor.
 */
package app.benefits

import api.model.PurchaseProduct

fun PurchaseProductResponse.toProductModel(): PurchaseProduct {
    return PurchaseProduct(
            itemId,
            sku,
            qty,
            name,
            price,
            type,
            quoteId
    )
}
