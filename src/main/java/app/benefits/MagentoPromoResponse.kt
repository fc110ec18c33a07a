/*
 * Holds a JSON reply carrying a message and a numeric sku, with equality and hashing over both
 * values.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

class MagentoPromoResponse(@SerializedName("message") val message: String,
                           @SerializedName("sku") val sku: Long) {
    override fun toString(): String {
        return "MagentoPromoResponse(message=$message, sku=$sku)"
    }

    /**
     * The Long sku is folded to 32 bits by its hashCode, so sku 1 hashes to 1 and the result is 31
     * * message hash + 1.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + sku.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as MagentoPromoResponse

        if (message != other.message) return false
        // sku compares as a 64-bit value, so ids that differ only above 32 bits are still unequal.
        if (sku != other.sku) return false

        return true
    }
}
