package api.model

/**
 * Only data is required; its status, members and invitations may each be null, which callers must
 * handle apart from an empty list.
 */
data class FamilyGroupDetails(
    val result: String,
    val data: FamilyData
){
    data class FamilyData(
        val status: String?,
        val members:  List<Members>?,
        val invitations: List<Invitations>?
    ){
        data class Members(
            val id: Int,
            val reference: String,
            val name: String,
            val isAdmin: Boolean,
            val isMinor: Boolean,
            val points: Long,
            val gender: String,
            val birthdate: String,
            val relation: String,
            val firstName: String,
            val lastName: String
        )
        /**
         * invitationData and invited_by share the InvitationData type, so a change to it affects
         * both.
         */
        data class Invitations(
            val id: Int,
            val title: String,
            val date: String,
            val status: String,
            val invitationData: InvitationData,
            val relation: String,
            val invited_by: InvitationData,
        ){
            data class InvitationData(
                val name: String,
                val gender: String,
                val key: String,
            )
        }
    }
}
