/*
 * Uses isNotBlank, so "" and "  \n" fail, " a " passes, and the text is not trimmed.
 */
package app.validation.rules

/**
 * The text must hold at least one character that is not white space.
 */
class NotEmptyRule(
    override val message: String = "This field is required"
) : ValidationRule {
    override fun isValid(text: String): Boolean = text.isNotBlank()
}
