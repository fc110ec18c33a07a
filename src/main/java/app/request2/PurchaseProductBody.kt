/*
 * Wraps a single PurchaseItem under the key "cartItem", so Gson writes it as a nested object
 * holding sku, qty and quoteId. The wrapper's equality and hash simply defer to the item.
 */
package app.request2

import com.google.gson.annotations.SerializedName

class PurchaseProductBody(
    @SerializedName("cartItem")
    val cartItem: PurchaseItem
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseProductBody) return false

        if (cartItem != other.cartItem) return false

        return true
    }

    /**
     * Reuses the item's hash, so two wrappers around equal items hash alike.
     */
    override fun hashCode(): Int {
        return cartItem.hashCode()
    }

    override fun toString(): String {
        return "PurchaseProductBody(cartItem=$cartItem)"
    }

    /**
     * Nested rather than inner, so it holds no reference to the wrapper. sku and qty are public,
     * while quoteId is private.
     */
    class PurchaseItem(
        @SerializedName("sku")
        val sku: String,

        @SerializedName("qty")
        val qty: Int,

        @SerializedName("quoteId")
        private val quoteId: Long
    ){

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PurchaseItem) return false

            if (sku != other.sku) return false
            if (qty != other.qty) return false
            if (quoteId != other.quoteId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = sku.hashCode()
            // qty is added as is. For quoteId, Long's hashCode XORs the high and low 32 bits, so a
            // quoteId of 5 contributes 5.
            result = 31 * result + qty
            result = 31 * result + quoteId.hashCode()
            return result
        }

        override fun toString(): String {
            return "PurchaseProductsData(sku=$sku, qty=$qty, quoteId=$quoteId)"
        }


    }
}
