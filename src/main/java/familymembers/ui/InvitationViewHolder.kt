/*
 * Draws one invitation row in one of two modes, chosen by invitedAs. A received invitation
 * (INVITE) shows a sentence built from a string template, the deadline, and accept and decline
 * buttons that call back with the invitation id. Any other invitedAs shows the invitee's name, the
 * deadline and a colored status label, with both buttons hidden. The views are taken once from the
 * binding at construction and reused on every bind.
 */
package familymembers.ui

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import adapters.BaseListAdapter
import app.binding.InvitationItemBinding
import app.binding.ItemCouponNonBarcodedBinding
import app.common.InvitationFilter2
import app.common.LocaleHelper
import app.core.ui.formatApiDate
import app.core.ui.gone
import app.core.ui.visible
import com.jalnonix.main.R
import me.grantland.widget.AutofitTextView
import zb.Gender
import family.Invitation

class InvitationViewHolder(
    itemView: View,
    itemInvitationBinding: InvitationItemBinding,
    private val acceptClickListener: (id: String, memberType: String) -> Unit,
    private val rejectClickListener: (id: String) -> Unit
) : BaseListAdapter.BaseViewHolder<ItemCouponNonBarcodedBinding>(itemView) {

    private val nameView: AppCompatTextView = itemInvitationBinding.invitationMemberName
    private val dateView: AppCompatTextView = itemInvitationBinding.invitationDate
    private val statusView: AppCompatTextView = itemInvitationBinding.invitationStatus

    private val acceptButton: AppCompatTextView = itemInvitationBinding.acceptButton
    private val declineButton: AutofitTextView = itemInvitationBinding.declineButton

    fun bind(invitation: Invitation) {
        // Each branch sets the visibility of the status label and both buttons, so a recycled
        // holder that switches mode never shows the other mode's views.
        if (invitation.invitedAs == InvitationFilter2.INVITE.value) {
            statusView.gone()
            acceptButton.visible()
            declineButton.visible()
            // Template arguments in order: inviter name, then "his" for MALE and "her" for any
            // other gender, then the relation.
            nameView.text = itemView.context.getString(
                R.string.you_are_invited_text,
                invitation.invitationData.name,
                if (invitation.invitationData.gender == Gender.MALE.value) {
                    itemView.context.getString(R.string.his)
                } else {
                    itemView.context.getString(R.string.her)
                },
                invitation.relation
            )
            dateView.text = invitation.deadline.formatApiDate(LocaleHelper.getLanguage(itemView.context))
            // Click listeners are attached only in this mode; in the other mode the buttons are
            // GONE, so a listener left from an earlier bind cannot be tapped.
            acceptButton.setOnClickListener {
                onAcceptClick(invitation, it)
            }
            declineButton.setOnClickListener {
                onDeclineClick(invitation, it)
            }
        } else {
            nameView.text = invitation.invitationData.name
            dateView.text = invitation.deadline.formatApiDate(LocaleHelper.getLanguage(itemView.context))
            statusView.text = invitation.localizedStatus.name
            // Color.parseColor throws IllegalArgumentException when colorCode's text is not a
            // color it recognises, such as a "#RRGGBB" string.
            statusView.setTextColor(Color.parseColor(invitation.localizedStatus.colorCode.toString()))
            statusView.visible()
            acceptButton.gone()
            declineButton.gone()
        }

    }

    private fun onAcceptClick(invitation: Invitation, view: View) {
        // The inviter goes with the id, for the confirm dialog to name.
        acceptClickListener.invoke(invitation.invitationId, invitation.invitedBy)
    }

    private fun onDeclineClick(invitation: Invitation, view: View) {
        // Declining sends only the invitation id, with no inviter.
        rejectClickListener.invoke(invitation.invitationId)
    }


}
