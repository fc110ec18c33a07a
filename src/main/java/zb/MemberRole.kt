/*
 * Member role constants with lowercase string values; INVITED's value is "invite", not "invited".
 */
package zb

enum class MemberRole(var value: String) {
    ADMIN("admin"),
    MEMBER("member"),
    MINOR("minor"),
    INVITED("invite"),
    EMPTY("");
}
