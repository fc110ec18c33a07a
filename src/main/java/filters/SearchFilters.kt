/*
 * Sealed, so a when over it must handle facet values, numeric conditions and tags; each kind
 * carries its own negation flag.
 */
package filters

import com.algolia.search.model.Attribute
import com.algolia.search.model.filter.Filter

/**
 * The search filters the app sends with its analytics and insights events: facet values
 * ([FilterItem]), numeric conditions on an attribute ([AttributeFilter]) and tags ([TagFilter]).
 * app.search.filters.FilterFormatter turns them into filter strings.
 */
sealed class SearchFilters {

    /**
     * When true the condition is meant to exclude matches; FilterItem passes it on to the facet it
     * builds.
     */
    abstract val isNegative: Boolean

    /** One facet value, such as categories_without_path:"Vitamins"; [isSelected] tells whether the user picked it. */
    data class FilterItem(
        val facetName: Attribute,
        val value: FilterValue,
        val label: String? = null,
        val isSelected: Boolean = false,
        val score: Int? = null,
        override val isNegative: Boolean = false
    ) : SearchFilters() {

        /**
         * Lets callers pass a plain string, wrapped as a StringValue; score stays null and
         * isNegative false.
         */
        constructor(facetName: Attribute, value: String, label: String?, isSelected: Boolean) :
            this(facetName, FilterValue.StringValue(value), label, isSelected)

        /**
         * Alias of facetName, so FilterItem and AttributeFilter both expose an attribute property.
         */
        val attribute: Attribute get() = facetName

        /** The search client's facet filter for this value, as the insights events send it. */
        fun toFacet(): Filter.Facet = when (value) {
            is FilterValue.StringValue -> Filter.Facet(facetName, value.value, score, isNegative)
            is FilterValue.NumberValue -> Filter.Facet(facetName, value.value, score, isNegative)
            is FilterValue.BooleanValue -> Filter.Facet(facetName, value.value, score, isNegative)
        }

        /**
         * Sealed so toFacet's when covers every value type, each branch calling the Filter.Facet
         * overload for its type.
         */
        sealed class FilterValue {
            data class StringValue(val value: String) : FilterValue()
            data class NumberValue(val value: Number) : FilterValue()
            data class BooleanValue(val value: Boolean) : FilterValue()
        }
    }

    /** A numeric condition on [attribute]: a range or a comparison. */
    data class AttributeFilter(
        val attribute: Attribute,
        val operand: FilterOperand,
        override val isNegative: Boolean = false
    ) : SearchFilters() {

        sealed class FilterOperand {
            data class RangeOperand(val min: Number, val max: Number) : FilterOperand()
            /**
             * Pairs an operator with the value it compares against; Greater with 10 stands for
             * values above 10.
             */
            data class ComparisonOperand(val operator: ComparisonOperator, val value: Number) : FilterOperand()
        }
    }

    /**
     * A tag has no attribute, only its text and negation.
     */
    data class TagFilter(
        val value: String,
        override val isNegative: Boolean = false
    ) : SearchFilters()
}
