/*
 * Identifies the analytics backends that MultiEngineTracker routes events to.
 */
package analytics

enum class AnalyticsEngineType(
    private val key: String
) {
    GOOGLE("GOOGLE"), ALGOLIA("ALGOLIA");
}
