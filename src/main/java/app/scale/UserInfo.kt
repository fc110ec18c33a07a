/*
 * Holds a user's name and index, the index defaulting to -1.
 */
package app.scale

class UserInfo {
    var userName: String = ""
    var userIndex: Int = -1
}
