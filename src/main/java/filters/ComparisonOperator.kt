/*
 * Each constant carries its operator text, e.g. GreaterOrEquals gives ">=".
 */
package filters

/** Numeric comparison of a search filter, with the symbol the search filter syntax uses. */
enum class ComparisonOperator(val symbol: String) {
    Less("<"),
    LessOrEquals("<="),
    Equals("="),
    NotEquals("!="),
    Greater(">"),
    GreaterOrEquals(">=")
}
