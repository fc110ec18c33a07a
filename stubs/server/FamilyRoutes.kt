/*
 * Family group routes of the stand-in for the app's servers (see LocalServer): the signed-in
 * member's group with its members and invitations (GroupResponse), the member count, creating a
 * group, inviting an adult by mobile number, accepting or rejecting an invitation, leaving (an
 * admin hands the group to another adult member), removing a member, and adding, editing and
 * removing a minor (LanvelorApi's group calls). Groups live in memory; one group and one pending
 * invitation are seeded. A stand-in, not the servers.
 */
package stubs.server

import java.time.LocalDate
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import stubs.server.ServerState.TokenKind
import stubs.server.ServerState.User

object FamilyRoutes {

    private val LANVELOR_HOSTS = listOf("postman.pharmacy.example")
    private val PREFIXES = listOf("postman/public/api/v1/lanvelor", "uae/postman/public/api/v1/lanvelor")

    /** Adults and minors together; an admin's "add member" row is refused beyond this. */
    const val MAX_MEMBERS = 8

    /** Days an invitation stays pending before it counts as expired. */
    const val INVITATION_DAYS = 7L

    /**
     * The relations and invitation statuses of the family screens, for the app-launch reply's
     * lanvelor.group_relations and lanvelor.invitation_statuses (AppLaunchResponse.Lanvelor.GroupData).
     */
    val RELATIONS: List<Map<String, Any>> = listOf(
        mapOf("key" to "spouse", "name" to "Spouse", "is_minor" to false),
        mapOf("key" to "father", "name" to "Father", "is_minor" to false),
        mapOf("key" to "mother", "name" to "Mother", "is_minor" to false),
        mapOf("key" to "brother", "name" to "Brother", "is_minor" to false),
        mapOf("key" to "sister", "name" to "Sister", "is_minor" to false),
        mapOf("key" to "son", "name" to "Son", "is_minor" to true),
        mapOf("key" to "daughter", "name" to "Daughter", "is_minor" to true)
    )
    val INVITATION_STATUSES: List<Map<String, Any>> = listOf(
        mapOf("key" to "pending", "name" to "Pending", "color_code" to "#F5A623"),
        mapOf("key" to "accepted", "name" to "Accepted", "color_code" to "#2E7D32"),
        mapOf("key" to "rejected", "name" to "Rejected", "color_code" to "#C62828"),
        mapOf("key" to "expired", "name" to "Expired", "color_code" to "#757575")
    )

    class Member(
        val id: Int,
        /** The card number of an adult, M-<id> for a minor. */
        val reference: String,
        var firstName: String,
        var lastName: String,
        var isAdmin: Boolean,
        val isMinor: Boolean,
        var gender: String,
        var birthdate: String,
        var relation: String
    )

    class Invitation(
        val id: Int,
        val groupId: Int,
        val fromCard: String,
        val toCard: String,
        val relation: String,
        val date: LocalDate,
        var status: String
    )

    class Group(val id: Int, val members: MutableList<Member> = CopyOnWriteArrayList())

    val groups: MutableList<Group> = CopyOnWriteArrayList()
    val invitations: MutableList<Invitation> = CopyOnWriteArrayList()
    private val ids = AtomicInteger(100)

    fun register(server: LocalServer) {
        val state = server.state
        groups.clear()
        invitations.clear()
        ids.set(100)
        seed(state)
        PREFIXES.forEach { p ->
            server.route("GET", LANVELOR_HOSTS, "$p/groups") { call -> signed(state, call) { group(state, it) } }
            server.route("POST", LANVELOR_HOSTS, "$p/groups") { call -> signed(state, call) { create(it) } }
            server.route("GET", LANVELOR_HOSTS, "$p/groups/count") { call -> signed(state, call) { count(it) } }
            server.route("POST", LANVELOR_HOSTS, "$p/groups/invite") { call -> signed(state, call) { invite(state, it, call) } }
            server.route("POST", LANVELOR_HOSTS, "$p/groups/invitation/accept") { call -> signed(state, call) { answer(it, call, true) } }
            server.route("POST", LANVELOR_HOSTS, "$p/groups/invitation/reject") { call -> signed(state, call) { answer(it, call, false) } }
            server.route("POST", LANVELOR_HOSTS, "$p/groups/leave") { call -> signed(state, call) { leave(it, call) } }
            server.route("POST", LANVELOR_HOSTS, "$p/groups/members/remove") { call -> signed(state, call) { remove(it, call, false) } }
            server.route("POST", LANVELOR_HOSTS, "$p/groups/minors") { call -> signed(state, call) { addMinor(it, call) } }
            server.route("POST", LANVELOR_HOSTS, "$p/groups/minors/update") { call -> signed(state, call) { updateMinor(it, call) } }
            server.route("POST", LANVELOR_HOSTS, "$p/groups/minors/remove") { call -> signed(state, call) { remove(it, call, true) } }
        }
    }

    /** Omar (9000000002) runs a group with his son; Sara (9000000001) has his pending invitation. */
    private fun seed(state: ServerState) {
        val omar = state.findUser("9000000002") ?: return
        val group = Group(ids.incrementAndGet())
        group.members += adult(omar, isAdmin = true, relation = "")
        val minorId = ids.incrementAndGet()
        group.members += Member(minorId, "M-$minorId", "Yousef", omar.lastName, false, true, "male", "2015-06-20", "son")
        groups += group
        state.findUser("9000000001")?.let { sara ->
            invitations += Invitation(ids.incrementAndGet(), group.id, omar.cardNumber, sara.cardNumber, "sister",
                LocalDate.now().minusDays(1), "pending")
        }
    }

    private fun adult(user: User, isAdmin: Boolean, relation: String) = Member(ids.incrementAndGet(), user.cardNumber,
        user.firstName, user.lastName, isAdmin, false, user.gender.lowercase(), user.birthDate, relation)

    /** The id token goes as "Bearer ..." (AuthHeaders.tokenHeaders). */
    private fun signed(state: ServerState, call: Call, action: (User) -> Reply): Reply {
        val token = call.header("Authorization")?.removePrefix("Bearer ")?.removePrefix("Token ")?.trim()
        val user = state.userOf(TokenKind.ID, token)
            ?: return Reply(401, failure("INVALID_TOKEN", "The id token is invalid or expired"))
        expire()
        return action(user)
    }

    private fun expire() {
        val limit = LocalDate.now().minusDays(INVITATION_DAYS)
        invitations.filter { it.status == "pending" && it.date.isBefore(limit) }.forEach { it.status = "expired" }
    }

    /** The result/error form of the group responses; a refusal is answered with status 200. */
    private fun failure(code: String, message: String) =
        mapOf("result" to "error", "error" to mapOf("code" to code, "message" to message))

    private fun refuse(code: String, message: String) = Reply.ok(failure(code, message))

    private fun success(data: Any? = null) =
        Reply.ok(if (data == null) mapOf("result" to "success") else mapOf("result" to "success", "data" to data))

    fun groupOf(card: String): Group? = groups.firstOrNull { g -> g.members.any { !it.isMinor && it.reference == card } }

    private fun memberOf(group: Group, card: String): Member? = group.members.firstOrNull { !it.isMinor && it.reference == card }

    private fun admin(user: User): Group? = groupOf(user.cardNumber)?.takeIf { memberOf(it, user.cardNumber)?.isAdmin == true }

    /**
     * GroupResponse: in a group, status (and type) is the viewer's role, with the members and, for the
     * admin, the invitations the group sent; outside one, "invite" with the invitations received, or
     * no status when there is none.
     */
    private fun group(state: ServerState, user: User): Reply {
        val group = groupOf(user.cardNumber)
        val data = LinkedHashMap<String, Any?>()
        if (group != null) {
            val role = if (memberOf(group, user.cardNumber)!!.isAdmin) "admin" else "member"
            data["status"] = role
            data["type"] = role
            data["members"] = group.members.map { memberJson(state, it) }
            data["invitations"] = if (role == "admin") invitations.filter { it.groupId == group.id }
                .map { invitationJson(state, it, state.findUser(it.toCard)) } else emptyList()
        } else {
            val received = invitations.filter { it.toCard == user.cardNumber && it.status == "pending" }
            if (received.isNotEmpty()) {
                data["status"] = "invite"
                data["type"] = "invite"
                data["invitations"] = received.map { invitationJson(state, it, state.findUser(it.fromCard)) }
            }
        }
        return Reply.ok(mapOf("result" to "success", "data" to data))
    }

    private fun memberJson(state: ServerState, m: Member) = mapOf(
        "id" to m.id, "reference" to m.reference, "first_name" to m.firstName, "last_name" to m.lastName,
        "is_admin" to m.isAdmin, "is_minor" to m.isMinor,
        "points" to (if (m.isMinor) 0L else state.findUser(m.reference)?.points ?: 0L),
        "gender" to m.gender, "birthdate" to m.birthdate, "relation" to m.relation
    )

    /** [other] is the invitee in the admin's list and the inviter in the invitee's. */
    private fun invitationJson(state: ServerState, inv: Invitation, other: User?): Map<String, Any?> {
        val from = state.findUser(inv.fromCard)
        return mapOf(
            "id" to inv.id,
            "title" to listOfNotNull(other?.firstName, other?.lastName).joinToString(" "),
            "date" to inv.date.toString(),
            "status" to inv.status,
            "invited_by" to mapOf("name" to from?.firstName.orEmpty(), "gender" to from?.gender.orEmpty().lowercase(),
                "key" to inv.fromCard),
            "relation" to inv.relation
        )
    }

    /** LanvelorGroupsCountResponse: the members of the viewer's group, 0 outside one. */
    private fun count(user: User): Reply =
        success(mapOf("member_count" to (groupOf(user.cardNumber)?.members?.size ?: 0)))

    /** CreateGroupResponse: the viewer becomes the admin of a new group. */
    private fun create(user: User): Reply {
        if (groupOf(user.cardNumber) != null) return refuse("ALREADY_IN_GROUP", "You are already in a family group")
        val group = Group(ids.incrementAndGet())
        group.members += adult(user, isAdmin = true, relation = "")
        groups += group
        return success()
    }

    private fun field(call: Call, name: String): String =
        call.json().get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty().trim()

    private fun full(group: Group) = group.members.size + invitations.count { it.groupId == group.id && it.status == "pending" } >= MAX_MEMBERS

    /** RelativeBody {mobile, relation}: an invitation from the admin's group to the account of that mobile number. */
    private fun invite(state: ServerState, user: User, call: Call): Reply {
        val group = admin(user) ?: return refuse("NOT_ADMIN", "Only the group admin can add members")
        val mobile = field(call, "mobile").removePrefix("+")
        val relation = field(call, "relation")
        if (relation.isEmpty()) return refuse("INVALID_RELATION", "Please select the relationship")
        val invitee = state.users.firstOrNull { it.enabled && mobile.length >= 9 && it.phone.endsWith(mobile) }
            ?: return refuse("USER_NOT_FOUND", "No member is registered with this mobile number")
        if (invitee.cardNumber == user.cardNumber) return refuse("SELF_INVITE", "You can't invite yourself")
        if (groupOf(invitee.cardNumber) != null) return refuse("ALREADY_IN_GROUP", "This member is already in a family group")
        if (invitations.any { it.groupId == group.id && it.toCard == invitee.cardNumber && it.status == "pending" }) {
            return refuse("ALREADY_INVITED", "This member is already invited")
        }
        if (full(group)) return refuse("GROUP_FULL", "The group has reached its member limit")
        invitations += Invitation(ids.incrementAndGet(), group.id, user.cardNumber, invitee.cardNumber, relation, LocalDate.now(), "pending")
        return success()
    }

    /** RelativeBody {id}: the viewer's pending invitation is accepted (joining its group) or rejected. */
    private fun answer(user: User, call: Call, accept: Boolean): Reply {
        val id = field(call, "id").toIntOrNull()
        val inv = invitations.firstOrNull { it.id == id && it.toCard == user.cardNumber }
            ?: return refuse("INVITATION_NOT_FOUND", "The invitation was not found")
        if (inv.status != "pending") return refuse("INVITATION_CLOSED", "This invitation is ${inv.status}")
        if (!accept) {
            inv.status = "rejected"
            return success()
        }
        if (groupOf(user.cardNumber) != null) return refuse("ALREADY_IN_GROUP", "Leave your family group first")
        val group = groups.firstOrNull { it.id == inv.groupId }
        if (group == null) {
            inv.status = "expired"
            return refuse("GROUP_NOT_FOUND", "The family group no longer exists")
        }
        inv.status = "accepted"
        group.members += adult(user, isAdmin = false, relation = inv.relation)
        return success()
    }

    /**
     * ReplacementBody {replacement}: the viewer leaves. An admin names an adult member to take the group
     * over; with no other adult the group ends, minors and pending invitations with it.
     */
    private fun leave(user: User, call: Call): Reply {
        val group = groupOf(user.cardNumber) ?: return refuse("NOT_IN_GROUP", "You are not in a family group")
        val me = memberOf(group, user.cardNumber)!!
        val adults = group.members.filter { !it.isMinor && it !== me }
        if (me.isAdmin && adults.isNotEmpty()) {
            val replacement = field(call, "replacement")
            val next = adults.firstOrNull { it.reference == replacement || it.id.toString() == replacement }
                ?: return refuse("SELECT_REPLACEMENT", "Please choose the member who will manage the group")
            next.isAdmin = true
        }
        group.members.remove(me)
        if (me.isAdmin && adults.isEmpty()) {
            groups.remove(group)
            invitations.filter { it.groupId == group.id && it.status == "pending" }.forEach { it.status = "expired" }
        }
        return success()
    }

    /** ReferralBody {reference}: the admin removes an adult member (members/remove) or a minor (minors/remove). */
    private fun remove(user: User, call: Call, minor: Boolean): Reply {
        val group = admin(user) ?: return refuse("NOT_ADMIN", "Only the group admin can remove members")
        val reference = field(call, "reference")
        val member = group.members.firstOrNull { it.isMinor == minor && !it.isAdmin && (it.reference == reference || it.id.toString() == reference) }
            ?: return refuse("MEMBER_NOT_FOUND", "The member was not found")
        group.members.remove(member)
        return success()
    }

    private fun validMinor(first: String, last: String, gender: String, relation: String, birthdate: String): Reply? {
        if (first.isEmpty() || last.isEmpty()) return refuse("INVALID_NAME", "Please enter the first and last name")
        if (gender.lowercase() !in listOf("male", "female")) return refuse("INVALID_GENDER", "Please select the gender")
        if (relation.isEmpty()) return refuse("INVALID_RELATION", "Please select the relationship")
        val date = parseDate(birthdate) ?: return refuse("INVALID_BIRTHDATE", "Please enter the birth date")
        if (date.isAfter(LocalDate.now()) || !date.plusYears(17).isAfter(LocalDate.now())) {
            return refuse("NOT_MINOR", "A minor member must be 16 years old or younger")
        }
        return null
    }

    /** yyyy-MM-dd as the add form sends it, or dd/MM/yyyy as the edit dialog shows it. */
    private fun parseDate(text: String): LocalDate? = try {
        if (text.contains('/')) text.split('/').let { LocalDate.of(it[2].toInt(), it[1].toInt(), it[0].toInt()) }
        else LocalDate.parse(text)
    } catch (e: Exception) {
        null
    }

    /** RelativeBody {first_name, last_name, gender, relation, birthdate}: the admin adds a minor. */
    private fun addMinor(user: User, call: Call): Reply {
        val group = admin(user) ?: return refuse("NOT_ADMIN", "Only the group admin can add members")
        val first = field(call, "first_name")
        val last = field(call, "last_name")
        val gender = field(call, "gender")
        val relation = field(call, "relation")
        val birthdate = field(call, "birthdate")
        validMinor(first, last, gender, relation, birthdate)?.let { return it }
        if (full(group)) return refuse("GROUP_FULL", "The group has reached its member limit")
        val id = ids.incrementAndGet()
        group.members += Member(id, "M-$id", first, last, false, true, gender.lowercase(), parseDate(birthdate).toString(), relation)
        return success()
    }

    /** ReferralBody {reference, first_name, last_name, gender, relation, birthdate}: a blank field keeps its value. */
    private fun updateMinor(user: User, call: Call): Reply {
        val group = admin(user) ?: return refuse("NOT_ADMIN", "Only the group admin can edit members")
        val reference = field(call, "reference")
        val minor = group.members.firstOrNull { it.isMinor && (it.reference == reference || it.id.toString() == reference) }
            ?: return refuse("MEMBER_NOT_FOUND", "The member was not found")
        val first = field(call, "first_name").ifEmpty { minor.firstName }
        val last = field(call, "last_name").ifEmpty { minor.lastName }
        val gender = field(call, "gender").ifEmpty { minor.gender }
        val relation = field(call, "relation").ifEmpty { minor.relation }
        val birthdate = field(call, "birthdate").ifEmpty { minor.birthdate }
        validMinor(first, last, gender, relation, birthdate)?.let { return it }
        minor.firstName = first
        minor.lastName = last
        minor.gender = gender.lowercase()
        minor.relation = relation
        minor.birthdate = parseDate(birthdate).toString()
        return success()
    }
}
