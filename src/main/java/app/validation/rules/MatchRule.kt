/*
 * Compares case-sensitively with no trimming, so "abc " fails against "abc"; target is fixed at
 * construction.
 */
package app.validation.rules

/**
 * The text must equal the target exactly, e.g. a confirmation field and the field it confirms.
 */
class MatchRule(
    private val target: String,
    override val message: String = "Values do not match"
) : ValidationRule {
    override fun isValid(text: String): Boolean = text == target
}
