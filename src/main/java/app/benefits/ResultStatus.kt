/*
 * Pairs each result outcome with its lowercase string value, success or error.
 */
package app.benefits

enum class ResultStatus(val value: String) {
    SUCCESS("success"),
    ERROR("error");
}
