/*
 * Implementations take the field's full text and return true when it passes.
 */
package app.validation.rules

/**
 * One check of a field's text; message is what the field shows when the check fails.
 */
interface ValidationRule {
    val message: String
    fun isValid(text: String): Boolean
}
