package api.model

/**
 * showJalnonixServices is false when a header is built with only sectionName.
 */
data class MoreHeader(val sectionName: String, val showJalnonixServices: Boolean = false)
