/*
 * Gender constants, each paired with its lowercase string value.
 */
package zb

enum class Gender(var value: String) {
    MALE("male"),
    FEMALE("female")
}
