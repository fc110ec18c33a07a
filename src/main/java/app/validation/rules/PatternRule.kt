/*
 * matches needs the whole text, so "\\d+" rejects "12a"; a malformed pattern throws only inside
 * isValid.
 */
package app.validation.rules

/**
 * The whole text must match the regular expression.
 */
class PatternRule(
    private val pattern: String,
    override val message: String = "Invalid format"
) : ValidationRule {
    override fun isValid(text: String): Boolean = Regex(pattern).matches(text)
}
