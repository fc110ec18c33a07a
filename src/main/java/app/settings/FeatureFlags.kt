package app.settings

/** Process-wide switch, on by default. */
var isFeatureEnabled: Boolean = true
