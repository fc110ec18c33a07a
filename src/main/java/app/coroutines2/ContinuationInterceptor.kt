/*
 * Context element that wraps continuations. Its get and minusKey also accept polymorphic keys.
 * Such a key matches when it is this element's key or is based on it, and its cast must accept
 * this element.
 */
package app.coroutines2

import app.coroutines2.CoroutineContext.Element

public interface ContinuationInterceptor : Element {

    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    fun releaseInterceptedContinuation(continuation: Continuation<*>)

    @Suppress("UNCHECKED_CAST")
    override fun <E : Element> get(key: CoroutineContext.Key<E>): E? =
        if (key is AbstractElementKey<*, *>) {
            @Suppress("UNCHECKED_CAST")
            if (key.matchesKey(this.key)) key.castElement(this) as? E else null
        } else {
            if (ContinuationInterceptor.Key === key) this as E else null
        }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (key is AbstractElementKey<*, *>) {
            // Removal needs both the key match and a successful cast, so a derived key for another
            // subtype leaves this element in place.
            if (key.matchesKey(this.key) && key.castElement(this) != null) EmptyCoroutineContext
            else this
        } else {
            if (ContinuationInterceptor.Key === key) EmptyCoroutineContext else this
        }

    companion object Key : CoroutineContext.Key<ContinuationInterceptor>
}
