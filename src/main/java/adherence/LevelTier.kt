/*
 * Maps each level tier to the reference string that bindLevel compares against.
 */
package adherence

enum class LevelTier(val value : String) {
    Medium("medium"),
    Good("good"),
    Excellent("excellent")
}
