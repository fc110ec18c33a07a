package api.model

/**
 * The footer row at the end of a product list; it carries only its label.
 */
data class FooterItem(val title: String)
