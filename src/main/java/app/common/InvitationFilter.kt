/*
 * Four invitation filter choices, each paired with a lowercase label string.
 */
package app.common

enum class InvitationFilter(val label: String) {
    ALL("all"),
    AVAILABLE("available"),
    EXPIRED("expired"),
    USED("used")
}
