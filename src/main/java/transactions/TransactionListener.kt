/*
 * Declares a single callback that receives the selected TransactionItem.
 */
package transactions

import app.repository.TransactionItem

interface TransactionListener {
    fun onTransactionSelected(transaction: TransactionItem)
}
