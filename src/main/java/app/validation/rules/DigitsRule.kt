/*
 * Accepts "007" but rejects "", "1.5" and digits of other scripts, since only '0'..'9' count.
 */
package app.validation.rules

/**
 * The text must be one or more ASCII digits and nothing else.
 */
class DigitsRule(
    override val message: String = "Only digits are allowed"
) : ValidationRule {
    override fun isValid(text: String): Boolean = text.isNotEmpty() && text.all { it in '0'..'9' }
}
