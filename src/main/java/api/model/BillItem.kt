/*
 * Holds a single bill item identified only by its txn_no string.
 */
package api.model

data class BillItem(
    val txn_no: String
)
