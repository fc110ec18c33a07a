/*
 * Immutable record of one family member, with a MemberRole and a Long points total.
 */
package zb

data class FamilyMember(
    val name: String,
    val role: MemberRole,
    val points: Long,
    val id: String,
    val image: String,
    val gender: String,
    val birthdate: String,
    val relation: String,
    val firstName: String,
    val lastName: String
)
