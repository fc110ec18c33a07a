/*
 * A plain enum of three constants, with no fields or behaviour of its own.
 */
package location

/** The lists a search hit can be shown in: search results, alternative products or a category. */
enum class SearchLocationType {
    SEARCH,
    ALTERNATIVE,
    CATEGORY
}
