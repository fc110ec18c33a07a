/*
 * Fills one row of the requests list from a request: the transaction number with a leading hash,
 * the date and display status as given, and a status text color chosen from the raw status value.
 */
package app.requests

import adapters.BaseListAdapter.BaseViewHolder
import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.benefits.RetroClaimRequestsResponse
import app.binding.ViewRequestItemBinding
import app.core.ui.getColorCompat
import com.jalnonix.main.R
import me.grantland.widget.AutofitTextView

class RequestViewHolder(itemView: View, viewRequestItemBinding: ViewRequestItemBinding) :
    BaseViewHolder<ViewRequestItemBinding>(itemView) {
    val requestIdView: TextView = viewRequestItemBinding.requestId
    val requestDateView: TextView = viewRequestItemBinding.requestDate
    val requestStatusView: AutofitTextView = viewRequestItemBinding.requestStatus

    @SuppressLint("SetTextI18n")
    fun bindRequest(request: RetroClaimRequestsResponse.Request) {
        // For example, txn_no 1042 shows as "#1042".
        requestIdView.text = "#" + request.txn_no
        requestDateView.text = request.date
        requestStatusView.text = request.display_status

        // Only rejected, requested and approved set a color; any other status, including null,
        // leaves the text color the view already has, which on a reused row is the color set for
        // the earlier request.
        when (request.status) {
            "rejected" ->
                requestStatusView.setTextColor(itemView.context.getColorCompat(R.color.persian_red))
            "requested" ->
                requestStatusView.setTextColor(itemView.context.getColorCompat(R.color.liver))
            "approved" ->
                requestStatusView.setTextColor(itemView.context.getColorCompat(R.color.caribian_green))
        }
    }
}
