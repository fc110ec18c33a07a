package location

/**
 * Where a product list was shown, as the search analytics events report it: an id such as
 * "Search" or "category-12" and a readable name. Either may be null.
 */
data class SearchLocation(
    val id: String?,
    val name: String?
)
