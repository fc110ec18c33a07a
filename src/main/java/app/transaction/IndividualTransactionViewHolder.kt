/*
 * Fills one transaction row through its view binding with the date, the number, the value with a
 * currency chosen by isUaeUser, and the signed, coloured points. Only rows whose type is exactly
 * "earn" get a click handler that passes the item to the TransactionListener. Every other type is
 * shown as a deduction.
 */
package app.transaction

import android.view.View
import androidx.core.content.ContextCompat
import adapters.BaseListAdapter
import app.binding.TransactionItemBinding
import app.core.ui.formatLongDate
import app.core.ui.parseLocalDate
import app.prefs.PrefsStore
import app.repository.TransactionItem
import com.jalnonix.main.R
import java.util.Locale
import transactions.TransactionListener

class IndividualTransactionViewHolder(
    private val userManager: PrefsStore,
    private val binding: TransactionItemBinding,
    private val onTransactionClicked: TransactionListener,
    private val rootView: View
) : BaseListAdapter.BaseViewHolder<TransactionItemBinding>(rootView) {

    fun bind(transactionItem: TransactionItem) {
        binding.transactionDate.text = transactionItem.transactionDate.parseLocalDate().formatLongDate()
        binding.transactionNumber.text = transactionItem.transactionNumber
        binding.pointsValue.text = "%,d".format(transactionItem.points.toInt())
        // Locale.US pins the decimal point and Western digits, so 12.5 shows as "12.50 " followed
        // by the currency string.
        binding.transactionValue.text = "${String.format(Locale.US, "%.2f", transactionItem.value.toDouble())} " +
            (if (userManager.isUaeUser()) itemView.context.getString(R.string.uae_currency)
            else itemView.context.getString(R.string.currency))

        // The match is case-sensitive, so "EARN" or any other value takes the deduction branch.
        if (transactionItem.transactionType == "earn") {
            itemView.setOnClickListener {
                onTransactionClicked.onTransactionSelected(transactionItem)
            }
            // Points are shown raw with a sign, so 250 becomes "+ 250".
            binding.pointsValue.text = "+ ${transactionItem.points}"
            // Colours are set in both branches because holders are reused, and a recycled row
            // would otherwise keep the previous item's colour.
            binding.pointsValue.setTextColor(ContextCompat.getColor(itemView.context, R.color.tropical_rain_forest))
            binding.pointsLabel.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.tropical_rain_forest
                )
            )
        } else {
            // Clearing the listener stops a recycled row from still firing the handler of an
            // earlier earn item.
            itemView.setOnClickListener(null)
            binding.pointsValue.text = "- ${transactionItem.points}"
            binding.pointsLabel.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.cornell_red
                )
            )
            binding.pointsValue.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.cornell_red
                )
            )
        }
    }
}
