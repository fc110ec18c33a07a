package api.model

/**
 * The version row at the end of the More list; appVersion is shown as given.
 */
data class MoreAppVersion(val appVersion: String)
