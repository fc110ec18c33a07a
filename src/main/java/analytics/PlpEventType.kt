package analytics

/**
 * Enum for specific events related to tracking analytics on the product listing page
 **/
enum class PlpEventType(
    /**
     * Retrieves the value passed by the constructor
     */
    val key: String
) {
    /**
     * Saved for something about the view shown after the user clicked on a product after seeing the product on a SERP
     */
    CLICKED_AFTER_SEARCH("PLP: Product Clicked After Search"),

    /**
     * Saved for something about the product added to cart
     */
    ADDED_TO_CART("PLP: Product Added to Cart"),

    /**
     * Saved for something about the filter clicked in SERP
     */
    FILTER_CLICKED("PLP: Filter Clicked"),

    /**
     * Saved for something about the filter viewed in SERP
     */
    VIEW_CATEGORY("PLP: Filter Viewed");

}
