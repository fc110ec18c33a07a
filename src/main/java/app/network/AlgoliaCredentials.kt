package app.network

/**
 * The search service's application id and API key.
 */
data class AlgoliaCredentials(val appId: String, val apiKey: String)
