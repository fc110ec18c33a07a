/*
 * Converts a parsed GroupResponse into the api.model FamilyGroupDetails. toGroupEntity builds a
 * full result only when the response carries a members list. toSimpleGroupEntity always builds a
 * result and leaves members out. Both copy result and status unchanged and map each invitation
 * with the same code, so any change to invitation mapping has to be made in both places.
 */
package app.benefits

import api.model.FamilyGroupDetails
import api.model.FamilyGroupDetails.FamilyData

/**
 * Returns null, not an empty group, when data.members is absent; callers that need invitations
 * without members must use toSimpleGroupEntity.
 */
fun GroupResponse.toGroupEntity(): FamilyGroupDetails? {
    return data.members?.let { members ->
        FamilyGroupDetails(
            result = result,
            data = FamilyData(
                status = data.status,
                members = members.map {
                    // The display name joins first and last name with one space, so Ana and Diaz
                    // give "Ana Diaz"; a missing gender, birth date or relation becomes an empty
                    // string.
                    FamilyData.Member(
                        id = it.id,
                        reference = it.reference,
                        name = it.firstName + " " + it.lastName,
                        isAdmin = it.isAdmin,
                        isMinor = it.isMinor,
                        points = it.points,
                        gender = it.gender.orEmpty(),
                        birthDate = it.birthdate.orEmpty(),
                        relation = it.relation.orEmpty(),
                        firstName = it.firstName,
                        lastName = it.lastName,
                    )
                },
                invitations = data.invitations?.map {
                    // A null invitations list stays null. Because toString is called on a nullable
                    // value, a missing invited_by object or relation gives the text "null" rather
                    // than an empty string. invitedData and invitedAnyone receive the same three
                    // values.
                    FamilyData.Invitation(
                        id = it.id,
                        title = it.title,
                        date = it.date,
                        status = it.status,
                        invitedData = FamilyData.Invitation.InvitationData(
                            name = it.invitedData?.name.toString(),
                            gender = it.invitedData?.gender.toString(),
                            key = it.invitedData?.key.toString()
                        ),
                        invitedBy = it.relation.toString(),
                        invitedAnyone = FamilyData.Invitation.InvitationData(
                            name = it.invitedData?.name.toString(),
                            gender = it.invitedData?.gender.toString(),
                            key = it.invitedData?.key.toString()
                        )
                    )
                }
            )
        )
    }
}

fun GroupResponse.toSimpleGroupEntity(): FamilyGroupDetails {
    // members is always null here, even when the response lists members.
    return FamilyGroupDetails(
        result = result,
        data = FamilyData(
            status = data.status,
            members = null,
            invitations = data.invitations?.map {
                FamilyData.Invitation(
                    id = it.id,
                    title = it.title,
                    date = it.date,
                    status = it.status,
                    invitedData = FamilyData.Invitation.InvitationData(
                        name = it.invitedData?.name.toString(),
                        gender = it.invitedData?.gender.toString(),
                        key = it.invitedData?.key.toString()
                    ),
                    invitedBy = it.relation.toString(),
                    invitedAnyone = FamilyData.Invitation.InvitationData(
                        name = it.invitedData?.name.toString(),
                        gender = it.invitedData?.gender.toString(),
                        key = it.invitedData?.key.toString()
                    )
                )
            }
        )
    )
}
