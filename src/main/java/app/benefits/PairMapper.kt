/*
 * Copies a promo response's message and sku into a MagentoPromo model.
 */
package app.benefits

import api.model.MagentoPromo

internal fun MagentoPromoResponse.toPair() = MagentoPromo(message = message, sku = sku)
