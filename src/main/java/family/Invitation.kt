package family

import com.jalnonix.main.data.remote.response.AppLaunchResponse

/**
 * One row of the family invitations list. invitedAs is the row type: "invite" for an invitation the
 * viewer received, otherwise the invitation's status key, which the filter matches.
 * localizedStatus is the app-launch invitation status of that key (label and colour).
 */
data class Invitation(
    val invitationId: String,
    val invitedBy: String,
    val deadline: String,
    val invitedAs: String,
    val localizedStatus: AppLaunchResponse.Lanvelor.GroupData,
    val invitationData: InvitationData,
    val relation: String,
    val status: String
)
