/*
 * Maps each of the two document kinds to a lowercase string value.
 */
package api.model

enum class DocumentType(var value: String) {
    INVOICE("invoice"),
    PRESCRIPTION("prescription");
}
