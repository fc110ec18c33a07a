/*
 * Looks up Throwable's addSuppressed and getSuppressed methods by reflection once, and offers
 * overridable hooks for creating a Strategy and attaching a suppressed exception to a cause.
 */
package yn

import io.DefaultStrategy
import io.Strategy

open class SuppressionStrategy {

    /** Reflective handles to Throwable's suppression methods, looked up once. */
    object Methods {
        private val throwableMethods get() = Throwable::class.java.methods

        @JvmField
        val addSuppressed = throwableMethods.firstOrNull { it.name == "addSuppressed"
                && it.parameterTypes.single() == Throwable::class.java }

        @JvmField
        val getSuppressed = throwableMethods.firstOrNull { it.name == "getSuppressed" }
    }


    open fun createStrategy(): Strategy = DefaultStrategy()

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Does nothing when no matching method was found, because the handle is then null.
        Methods.addSuppressed?.invoke(cause, exception)
    }
}
