/*
 * Six constants: ALL through Expaired filter the invitations list, and INVITE marks the type of a
 * pending invite.
 */
package app.common

/**
 * The family invitations list filter, and the invitation type that marks a pending invite; value
 * is the status or type as the server sends it.
 */
enum class InvitationFilter2(val value: String) {
    ALL("all"),
    PENDING("pending"),
    ACCEPTED("accepted"),
    REJECTED("rejected"),
    Expaired("expired"),
    INVITE("invite")
}
