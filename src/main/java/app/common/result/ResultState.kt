package app.common.result

// Stores the current state
sealed class ResultState {

    /**
     * Singletons, so a `when` over ResultState can be exhaustive without an else branch.
     */
    object Loading : ResultState()
    object Success : ResultState()
    object Failure : ResultState()
}
