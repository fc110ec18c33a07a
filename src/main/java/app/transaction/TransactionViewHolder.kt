/*
 * Binds one transaction row, looking each view up with findViewById on every bind instead of
 * through a binding. It shows the date, number, family member name and a two-decimal value with
 * currency. The row is tappable only for earn items on the card number held in PrefsStore. Points
 * are signed and coloured by type alone.
 */
package app.transaction

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.formatLongDate
import app.core.ui.parseLocalDate
import app.prefs.PrefsStore
import app.repository.TransactionItem
import com.jalnonix.main.R
import java.util.Locale
import transactions.TransactionListener

class TransactionViewHolder(
    private val userManager: PrefsStore,
    private val rootView: View,
    private val onTransactionClicked: TransactionListener
) : RecyclerView.ViewHolder(rootView) {

    fun bind(transactionItem: TransactionItem) {
        rootView.findViewById<TextView>(R.id.transactionDateTv).text =
            transactionItem.transactionDate.parseLocalDate().formatLongDate()
        rootView.findViewById<TextView>(R.id.transactionNumberTv).text = transactionItem.transactionNumber
        rootView.findViewById<TextView>(R.id.familyMemberNameTv).text = transactionItem.familyMemberName

        // Locale.ENGLISH keeps the decimal point and Western digits on any device locale, so 7
        // becomes "7.00" before the currency string.
        rootView.findViewById<TextView>(R.id.transactionValueTv).text =
            "${String.format(Locale.ENGLISH, "%.2f", transactionItem.value.toDouble())} " +
            if (userManager.isUaeUser()) rootView.context.getString(R.string.uae_currency) else rootView.context.getString(R.string.currency)
        // An earn item from another card still shows as earned but cannot be tapped.
        if (transactionItem.transactionType == "earn" && userManager.cardNumber == transactionItem.cardNumber) {
            rootView.setOnClickListener {
                onTransactionClicked.onTransactionSelected(transactionItem)
            }
        } else {
            // setOnClickListener marks the view clickable even when given null, so isClickable is
            // reset afterwards; both run on every bind because a recycled row may still carry an
            // earlier item's listener.
            rootView.setOnClickListener(null)
            rootView.isClickable = false
        }
        // This check ignores the card comparison above, and any type other than exactly "earn" is
        // shown as a deduction.
        if (transactionItem.transactionType == "earn") {
            // Points appear without grouping, so 1500 becomes "+ 1500".
            rootView.findViewById<TextView>(R.id.pointsTv).text = "+ ${transactionItem.points}"
            rootView.findViewById<TextView>(R.id.pointsTv).setTextColor(
                ContextCompat.getColor(
                    rootView.context,
                    R.color.tropical_rain_forest
                )
            )
            rootView.findViewById<TextView>(R.id.pointsLabel).setTextColor(
                ContextCompat.getColor(
                    rootView.context,
                    R.color.tropical_rain_forest
                )
            )

        } else {
            rootView.findViewById<TextView>(R.id.pointsTv).text = "- ${transactionItem.points}"
            rootView.findViewById<TextView>(R.id.pointsLabel).setTextColor(
                ContextCompat.getColor(
                    rootView.context,
                    R.color.cornell_red
                )
            )
            rootView.findViewById<TextView>(R.id.pointsTv).setTextColor(
                ContextCompat.getColor(
                    rootView.context,
                    R.color.cornell_red
                )
            )
        }
    }
}
