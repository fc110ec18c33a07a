/*
 * Turns SearchFilters items into Algolia filter strings, returning a list of strings for each
 * filter. Each formatter can wrap attributes and string values in double quotes using the
 * extensions at the end. Negation takes a different form for each kind: a leading minus for values
 * and tags, the opposite operator for comparisons, and a pair of outside bounds for ranges.
 */
package app.search.filters

import com.algolia.search.model.Attribute
import filters.ComparisonOperator
import filters.SearchFilters

// --- Single Attribute Formatters ---

fun SearchFilters.FilterItem.FilterValue.formatValue(
    negated: Boolean,
    quoted: Boolean
): String {
    // Only string values get quoted. Numbers and booleans use toString, so NumberValue 5 with
    // negated set gives -5.
    val baseValue = when (this) {
        is SearchFilters.FilterItem.FilterValue.StringValue ->
            if (quoted) value.quote() else value

        is SearchFilters.FilterItem.FilterValue.NumberValue -> value.toString()
        is SearchFilters.FilterItem.FilterValue.BooleanValue -> value.toString()
    }
    return if (negated) "-$baseValue" else baseValue
}

fun SearchFilters.FilterItem.formatScoredFilter(quoted: Boolean): List<String> {
    val valueStr = value.formatValue(isNegative, quoted)
    val attrStr = if (quoted) attribute.quotedAttribute() else attribute.raw
    // Score 3 appends <score=3>, so attribute brand with value Nike, quoted, gives
    // "brand":"Nike"<score=3>. A null score adds nothing.
    val scoreStr = score?.let { "<score=$it>" } ?: ""
    return listOf("$attrStr:$valueStr$scoreStr")
}

fun SearchFilters.AttributeFilter.FilterOperand.ComparisonOperand.formatComparisonFilter(
    attribute: Attribute,
    negate: Boolean,
    quoted: Boolean
): List<String> {
    // Negation is expressed by switching to the opposite operator.
    val operatorEffective = if (negate) {
        // Each operator maps to its complement, so negating price < 10 yields price >= 10.
        when (operator) {
            ComparisonOperator.Less -> ComparisonOperator.GreaterOrEquals
            ComparisonOperator.LessOrEquals -> ComparisonOperator.Greater
            ComparisonOperator.Equals -> ComparisonOperator.NotEquals
            ComparisonOperator.NotEquals -> ComparisonOperator.Equals
            ComparisonOperator.Greater -> ComparisonOperator.LessOrEquals
            ComparisonOperator.GreaterOrEquals -> ComparisonOperator.Less
        }
    } else {
        operator
    }

    val attrStr = if (quoted) attribute.quotedAttribute() else attribute.raw
    return listOf("$attrStr ${operatorEffective.symbol} $value")
}

fun SearchFilters.AttributeFilter.FilterOperand.RangeOperand.formatRangeFilter(
    attribute: Attribute,
    negate: Boolean,
    quoted: Boolean
): List<String> {
    val attrStr = if (quoted) attribute.quotedAttribute() else attribute.raw

    // Range min 5 and max 10 on price, negated, gives price < 5 and price > 10. These are returned
    // as two separate strings with no joining operator.
    return if (negate) {
        listOf(
            "$attrStr < $min",
            "$attrStr > $max"
        )
    } else {
        // Both bounds are inclusive when the range is not negated.
        listOf(
            "$attrStr >= $min",
            "$attrStr <= $max"
        )
    }
}

fun SearchFilters.AttributeFilter.formatAttributeFilter(quoted: Boolean): List<String> {
    // The when covers both operand subtypes, so it needs no else branch.
    return when (val op = operand) {
        is SearchFilters.AttributeFilter.FilterOperand.RangeOperand ->
            op.formatRangeFilter(attribute, isNegative, quoted)

        is SearchFilters.AttributeFilter.FilterOperand.ComparisonOperand ->
            op.formatComparisonFilter(attribute, isNegative, quoted)
    }
}

fun SearchFilters.TagFilter.formatTagFilter(quoted: Boolean): List<String> {
    val tagValue = if (quoted) value.quote() else value
    return listOf(if (isNegative) "-$tagValue" else tagValue)
}

// --- Extensions ---

fun Attribute.quotedAttribute() = raw.quote()
fun String.quote() = "\"$this\""
