/*
 * Models an invoice reply in which receipts may arrive under either the "receipts" or the
 * "receipt" key, each a list of Receipt entries that nest a list of Product lines. Every property
 * is read by Gson from JSON. Equality and hashing cascade from the outer reply down to each
 * product, so two replies are equal only when every nested receipt and product matches in order.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * All three properties are nullable, so a reply that carries only one of the receipt keys still
 * parses, leaving the others null.
 */
class InvoicesResponse(@SerializedName("result") val result: String?,
                       @SerializedName("receipts") val receipts: @JvmSuppressWildcards List<Receipt>?,
                       @SerializedName("receipt") val receipt: @JvmSuppressWildcards List<Receipt>?
) {

    override fun toString(): String {
        return "InvoicesResponse(result=$result, receipts=$receipts, receipt=$receipt)"
    }

    /**
     * The local is named result1 because result already names a property. Calling hashCode on a
     * nullable value gives 0 for null, so a missing list adds nothing.
     */
    override fun hashCode(): Int {
        var result1 = result.hashCode()
        result1 = 31 * result1 + receipts.hashCode()
        result1 = 31 * result1 + receipt.hashCode()
        return result1
    }

    /**
     * The lists compare element by element through Receipt.equals, and a null list equals only
     * another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as InvoicesResponse

        if (result != other.result) return false
        if (receipts != other.receipts) return false
        return receipt == other.receipt
    }

    /**
     * One receipt with its totals. qty and value are Doubles, so quantities may be fractional.
     */
    class Receipt(@SerializedName("inv_no") val invoiceNo: String,
                  @SerializedName("sales_channel") val salesPlace: String,
                  @SerializedName("tdate") val date: String,
                  @SerializedName("total_points") val points: Int,
                  @SerializedName("total_qty") val qty: Double,
                  @SerializedName("total_value") val value: Double,
                  @SerializedName("products") val products: @JvmSuppressWildcards List<Product>
    ) {
        override fun toString(): String {
            return "Receipts(invoiceNo=$invoiceNo, salesPlace=$salesPlace, date=$date, points=$points, qty=$qty, value=$value, products=$products)"
        }

        /**
         * Double fields hash by their bit pattern, so 0.0 and -0.0 give different hashes.
         */
        override fun hashCode(): Int {
            var result = invoiceNo.hashCode()
            result = 31 * result + salesPlace.hashCode()
            result = 31 * result + date.hashCode()
            result = 31 * result + points
            result = 31 * result + qty.hashCode()
            result = 31 * result + value.hashCode()
            result = 31 * result + products.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as Receipt

            if (invoiceNo != other.invoiceNo) return false
            if (salesPlace != other.salesPlace) return false
            if (date != other.date) return false
            if (points != other.points) return false
            // compareTo is used instead of != so that equality agrees with the bit-based hash: it
            // treats NaN as equal to NaN and -0.0 as different from 0.0, whereas != would say the
            // reverse.
            if (qty.compareTo(other.qty) != 0) return false
            if (value.compareTo(other.value) != 0) return false
            // Products compare in list order through Product.equals.
            if (products != other.products) return false

            return true
        }
    }

    /**
     * One invoice line with Arabic and English descriptions. The private fields are not readable
     * outside the class but still take part in toString, equals and hashCode.
     */
    class Product(@SerializedName("item_descar") val descAr: String,
                  @SerializedName("item_descen") val descEn: String,
                  @SerializedName("item_id") private val id: String,
                  @SerializedName("points") val points: Int,
                  @SerializedName("promo_flag") private val promoFlag: String,
                  @SerializedName("qty") private val qty: Double,
                  @SerializedName("redemption_flag") private val redemptionFlag: String,
                  @SerializedName("row_id") private val rowId: String,
                  @SerializedName("value") val value: Double
    ) {
        override fun toString(): String {
            return "Products(descAr=$descAr, descEn=$descEn, id=$id, points=$points, promoFlag=$promoFlag, qty=$qty, redemptionFlag=$redemptionFlag, rowId=$rowId, value=$value)"
        }

        /**
         * Folds all nine fields with multiplier 31, using the bit-pattern hash for the two
         * Doubles.
         */
        override fun hashCode(): Int {
            var result = descAr.hashCode()
            result = 31 * result + descEn.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + points
            result = 31 * result + promoFlag.hashCode()
            result = 31 * result + qty.hashCode()
            result = 31 * result + redemptionFlag.hashCode()
            result = 31 * result + rowId.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as Product

            if (descAr != other.descAr) return false
            if (descEn != other.descEn) return false
            if (id != other.id) return false
            if (points != other.points) return false
            if (promoFlag != other.promoFlag) return false
            // compareTo keeps Double equality consistent with hashCode, as in Receipt.
            if (qty.compareTo(other.qty) != 0) return false
            if (redemptionFlag != other.redemptionFlag) return false
            if (rowId != other.rowId) return false
            if (value.compareTo(other.value) != 0) return false

            return true
        }
    }
}
