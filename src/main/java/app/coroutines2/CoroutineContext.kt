/*
 * Immutable context of keyed elements, with lookup by key, folding over elements, removal by key
 * and merging. Each element is itself a one-element context.
 */
package app.coroutines2

public interface CoroutineContext {

    public operator fun <E : Element> get(key: Key<E>): E?

    public fun <R> fold(initial: R, operation: (R, Element) -> R): R

    public fun minusKey(key: Key<*>): CoroutineContext

    // The continuation interceptor, if any, is kept as the last element of the combined context.
    public operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else
            context.fold(this) { acc, element ->
                val removed = acc.minusKey(element.key)
                // Each element of the right-hand context replaces any entry with the same key on
                // the left. When that removal empties the accumulator, the element alone becomes
                // the result.
                if (removed === EmptyCoroutineContext) element else {
                    val interceptor =
                        removed[ContinuationInterceptor.Key]
                    if (interceptor == null) CombinedContext(removed, element) else {
                        val left = removed.minusKey(ContinuationInterceptor.Key)
                        if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                            CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }

    @Suppress("UNCHECKED_CAST")
    public interface Element : CoroutineContext {

        public val key: Key<*>

        public override operator fun <E : Element> get(key: Key<E>): E? =
            if (this.key == key) this as E else null

        public override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(initial, this)

        public override fun minusKey(key: Key<*>): CoroutineContext =
            if (this.key == key) EmptyCoroutineContext else this
    }

    public interface Key<E : Element>
}
