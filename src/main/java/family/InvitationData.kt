package family

/**
 * The person shown on an invitation row: the inviter on a received invitation, the invitee on a
 * sent one.
 */
data class InvitationData(
    val name: String,
    val gender: String
)
