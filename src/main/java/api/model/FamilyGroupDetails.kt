/*
 * Nested read-only data classes model a family group: a result string plus FamilyData, which holds
 * a status, a list of Member and a list of Invitation, each invitation carrying InvitationData
 * values.
 */
package api.model

data class FamilyGroupDetails(
    val result: String,
    val data: FamilyData
){
    /**
     * status, members and invitations are all nullable, so readers must treat a missing list apart
     * from an empty one.
     */
    data class FamilyData(
        val status: String?,
        val members:  List<Member>?,
        val invitations: List<Invitation>?
    ){
        /**
         * Every Member field is non-null, and birthDate is kept as a plain String with no parsing
         * here.
         */
        data class Member(
            val id: Int,
            val reference: String,
            val name: String,
            val isAdmin: Boolean,
            val isMinor: Boolean,
            val points: Long,
            val gender: String,
            val birthDate: String,
            val relation: String,
            val firstName: String,
            val lastName: String
        )
        /**
         * invitedData and invitedAnyone share the InvitationData type, so a change to it affects
         * both.
         */
        data class Invitation(
            val id: Int,
            val title: String,
            val date: String,
            val status: String,
            val invitedData: InvitationData,
            val invitedBy: String,
            val invitedAnyone: InvitationData,
        ){
            data class InvitationData(
                val name: String,
                val gender: String,
                val key: String,
            )
        }
    }
}
