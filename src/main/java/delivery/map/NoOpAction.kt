package delivery.map

/**
 * Shared instance for places that require a () -> Unit but nothing should happen.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing
    }
}
