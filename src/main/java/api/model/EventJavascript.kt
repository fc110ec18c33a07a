/*
 * Mutable record of an event name with the cart item count, the shipping method and optional
 * address and store ids.
 */
package api.model

import app.common.ShippingMethod

data class EventJavascript(
    var event: String,

    /**
     * Item count in shopping cart.
     */
    var itemCount: Int,

    var shippingMethod: ShippingMethod,

    var addressId: String?,

    var preferredStoreId: String?,
)
