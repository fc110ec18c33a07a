/*
 * Status codes paired with wire strings; VERIFY_MAIL carries "VERIFY_EMAIL", so match by value.
 */
package zb

enum class ErrorCode(var value: String) {
    VERIFY_PHONE("VERIFY_PHONE"),
    VERIFY_MAIL("VERIFY_EMAIL"),
    USER_NOT_ENABLED("USER_NOT_ENABLED"),
    USER_MIGRATION("USER_MIGRATION"),
    SUCCESS("SUCCESS"),
    FAILED("FAILED"),
    ERROR("ERROR");
}
