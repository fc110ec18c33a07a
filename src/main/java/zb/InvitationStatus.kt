/*
 * Immutable record of one invitation, holding invitee name, date, id, raw status and relation
 * alongside nested response types.
 */
package zb

import com.jalnonix.main.data.remote.response.AppLaunchResponse
import api.model.FamilyGroupDetails

data class InvitationStatus(
    val name: String,
    val date: String,
    val id: String,
    val status: String,
    val localizedStatus: AppLaunchResponse.Lanvelor.GroupData,
    val invitationData: JsonObjectFactory,
    val relation: String,
    val invited_by: FamilyGroupDetails.FamilyData.Invitation.InvitationData
)
